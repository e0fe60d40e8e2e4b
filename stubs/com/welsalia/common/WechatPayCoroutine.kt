/*
 * Stand-in for the app's WeChat Pay call: the WeChat SDK is not served here, so every pay ends
 * unpaid. The caller starts it as `MainScope().launch(block = ...)`.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application
import kotlinx.coroutines.CoroutineScope

class WechatPayCoroutine(
    private val app: Application,
    private val price: Double,
    private val subject: String,
    private val orderNo: String?,
    private val callback: (Boolean, String?) -> Unit,
    private val activity: Activity,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback(false, "微信支付不可用，未支付")
    }
}
