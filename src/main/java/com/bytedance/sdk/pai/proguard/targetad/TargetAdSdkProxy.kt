/*
 * Thin pass-through to TargetAdSdk, initialising it with the app context and a
 * PrivacyTargetAdConfig, and forwarding queries unchanged; only TargetAdBridge calls it, after
 * checking the SDK class exists.
 */
package com.bytedance.sdk.pai.proguard.targetad

import com.bytedance.sdk.pai.targetad.PAITargetAdPrivacyController
import com.bytedance.sdk.pai.utils.InnerManager
import com.pangrowth.ad.Callback
import com.pangrowth.ad.TargetAdSdk
import com.pangrowth.ad.model.TargetAdRequest

object TargetAdSdkProxy {

    fun init(controller: PAITargetAdPrivacyController) {
        TargetAdSdk.init(InnerManager.getContext(), PrivacyTargetAdConfig(controller))
    }

    fun query(clientRequest: TargetAdRequest, callback: Callback) {
        TargetAdSdk.query(clientRequest, callback)
    }

}
