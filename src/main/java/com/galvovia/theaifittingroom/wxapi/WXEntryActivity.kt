/*
 * An activity that, once created, passes itself to the shared WeChatEntryHandler and does nothing
 * else.
 */
package com.galvovia.theaifittingroom.wxapi

import android.app.Activity
import android.os.Bundle
import com.welsalia.wechatloginpay.WeChatEntryHandler

class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatEntryHandler.instance.handle(this)
    }

}
