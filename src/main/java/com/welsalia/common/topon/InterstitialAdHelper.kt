package com.welsalia.common.topon

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.welsalia.topon.TopOnGlobalCallBack
import logging.Logger
import topon.TopOnConfig

object InterstitialAdHelper {

    /**
     * Loads the interstitial ad of placement [adId] and shows it as soon as it loads.
     * [onClose] runs once the ad is closed, or at once if it fails to load, so the screen goes on
     * either way. [actionSwitcher] names the place in the app that asks for the ad.
     */
    fun show(activity: Activity, adId: String, actionSwitcher: String, onClose: () -> Unit) {
        // There is no cache: every call loads a fresh ad before showing it.
        val ad = ATInterstitial(activity, adId)
        ad.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
                Logger.log("interstitial loaded: $actionSwitcher")
                TopOnConfig.callback?.onAdLoaded(TopOnGlobalCallBack.AdType.INTERSTITIAL, null)
                ad.show(activity)
            }

            override fun onInterstitialAdLoadFail(adError: AdError?) {
                Logger.loge("interstitial load fail: $actionSwitcher, ${adError?.fullErrorInfo}")
                TopOnConfig.callback?.onAdLoadFailed(TopOnGlobalCallBack.AdType.INTERSTITIAL, adError)
                // A failed load still runs onClose, so a caller waiting on it never stalls.
                onClose.invoke()
            }

            override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
                Logger.log("interstitial shown: $actionSwitcher")
            }

            override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
                // This is the other way onClose runs; the ad being shown does not run it.
                onClose.invoke()
            }
        })
        ad.load()
    }
}
