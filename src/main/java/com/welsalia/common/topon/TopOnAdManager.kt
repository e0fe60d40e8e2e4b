package com.welsalia.common.topon

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.welsalia.topon.TopOnGlobalCallBack
import logging.Logger
import topon.TopOnConfig

object TopOnAdManager {

    /**
     * Loads the rewarded ad of [placementId] and shows it as soon as it loads. [onRewarded] runs
     * when the ad closes after it reported the reward earned; never if the ad failed to load or
     * closed unearned. [actionSwitcher] names the place in the app that asks for the ad.
     */
    fun showAd(activity: Activity, placementId: String, actionSwitcher: String, onRewarded: () -> Unit) {
        val ad = ATRewardVideoAd(activity, placementId)
        ad.setAdListener(object : ATRewardVideoListener {
            // Kept per call, so one ad's reward never carries over to another; onReward sets it
            // and the close reads it.
            private var earned = false

            override fun onRewardedVideoAdLoaded() {
                Logger.log("reward ad loaded: $actionSwitcher")
                TopOnConfig.callback?.onAdLoaded(TopOnGlobalCallBack.AdType.REWARD, null)
                ad.show(activity)
            }

            override fun onRewardedVideoAdFailed(adError: AdError?) {
                Logger.loge("reward ad load fail: $actionSwitcher, ${adError?.fullErrorInfo}")
                // Unlike the interstitial, a failed load runs no callback, so the caller hears
                // nothing.
                TopOnConfig.callback?.onAdLoadFailed(TopOnGlobalCallBack.AdType.REWARD, adError)
            }

            override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
                Logger.log("reward ad shown: $actionSwitcher")
            }

            override fun onReward(adInfo: ATAdInfo?) {
                earned = true
            }

            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                // The reward runs at close, not in onReward, so it comes after the ad has left the
                // screen.
                if (earned) onRewarded.invoke()
            }
        })
        ad.load()
    }
}
