/*
 * Robolectric tests of the rewarded and interstitial ad helpers. The callback set in init records
 * the ad type of every failed load. Each test calls a show method and then runs the main looper so
 * that queued ad events fire. ATStandIn.failLoads switches loads to failure, and tearDown resets
 * it and the callback so that no test passes state to the next.
 */
package com.welsalia.common.topon

import android.app.Activity
import android.os.Looper
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATStandIn
import com.anythink.core.api.AdError
import com.galvovia.theaifittingroom.data.constant.LazyConstants
import com.welsalia.topon.TopOnGlobalCallBack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import topon.TopOnConfig

@RunWith(RobolectricTestRunner::class)
class AdHelpersTest {

    /**
     * A fresh activity for each test instance, already through its setup.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Ad types reported by onAdLoadFailed, in order. An empty list means no load failed.
     */
    private val failures = ArrayList<TopOnGlobalCallBack.AdType>()

    init {
        TopOnConfig.callback = object : TopOnGlobalCallBack {
            override fun onAdLoaded(type: TopOnGlobalCallBack.AdType, adInfo: ATAdInfo?) {}
            override fun onAdLoadFailed(type: TopOnGlobalCallBack.AdType, error: AdError?) { failures.add(type) }
        }
    }

    @After
    fun tearDown() {
        ATStandIn.failLoads = false
        TopOnConfig.callback = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun rewardedActionRunsOnlyAfterTheAdReportsTheRewardEarned() {
        var runs = 0
        TopOnAdManager.showAd(activity, LazyConstants.appIdKey, "ootd_ad_reward") { runs++ }
        // The action must not run during showAd itself. It runs only once the looper work lets the
        // ad report its reward.
        assertEquals(0, runs)
        idle()
        assertEquals(1, runs)
        assertEquals(emptyList<TopOnGlobalCallBack.AdType>(), failures)
    }

    @Test
    fun rewardedActionDoesNotRunWhenTheAdFailsToLoad() {
        // Every load now fails, so the reward is never earned and only a REWARD failure is
        // recorded.
        ATStandIn.failLoads = true
        var runs = 0
        TopOnAdManager.showAd(activity, LazyConstants.appIdKey, "ootd_ad_reward") { runs++ }
        idle()
        assertEquals(0, runs)
        assertEquals(listOf(TopOnGlobalCallBack.AdType.REWARD), failures)
    }

    @Test
    fun interstitialGoesOnAfterItClosesOrFailsToLoad() {
        var runs = 0
        InterstitialAdHelper.show(activity, LazyConstants.appIdKey, "tab_ad_inter") { runs++ }
        idle()
        assertEquals(1, runs)

        // The second show, whose load fails, must still run the action. The count goes from 1 to
        // 2, and exactly one INTERSTITIAL failure is recorded, because the first show loaded.
        ATStandIn.failLoads = true
        InterstitialAdHelper.show(activity, LazyConstants.appIdKey, "tab_ad_inter") { runs++ }
        idle()
        assertEquals(2, runs)
        assertEquals(listOf(TopOnGlobalCallBack.AdType.INTERSTITIAL), failures)
    }
}
