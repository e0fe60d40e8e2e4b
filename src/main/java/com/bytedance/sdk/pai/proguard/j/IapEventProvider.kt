package com.bytedance.sdk.pai.proguard.j

import com.bytedance.sdk.commonsdk.api.detector_api.IAPSdkEvent

/**
 * Finds the in-app payment SDKs in the app: each known SDK whose entry class loads.
 */
class IapEventProvider {

    private val sdkClasses = mapOf(
        "google_billing" to "com.android.billingclient.api.BillingClient",
        "alipay" to "com.alipay.sdk.app.PayTask",
        "wechat_pay" to "com.tencent.mm.opensdk.openapi.IWXAPI",
    )

    /**
     * mapOf keeps declaration order, so found SDKs come back in that order; the list is empty when
     * none loads.
     */
    fun detect(): List<IAPSdkEvent.IAPSdk> = sdkClasses.filterValues { present(it) }.keys.map { IAPSdkEvent.IAPSdk(it) }

    private fun present(className: String): Boolean =
        try {
            // Class.forName also runs the class's static initialiser; only a missing class counts
            // as absent, and other errors propagate.
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
}
