/*
 * Shows the splash screen with a progress bar and moves on to the guide or main screen. Once the
 * user agreement is accepted, either stored before onCreate or accepted now, a timer moves the bar
 * from 0 to 100 by one step every 50 ms. The base splash activity gets its splash ad id, layout
 * and two ad slots to preload from here. When the base class calls goToNextPage on a cold launch,
 * the first run opens the guide and later runs open the main screen. The activity finishes in
 * every case.
 */
package com.galvovia.theaifittingroom.module.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import com.welsalia.base.util.ActivityJumper
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.topon.TopOnGlobalCallBack
import com.galvovia.theaifittingroom.R
import com.galvovia.theaifittingroom.data.constant.LazyConstants
import com.galvovia.theaifittingroom.module.main.MainActivity
import com.galvovia.theaifittingroom.module.splash.guide.GuideFragment
import helper.ActivityHelper
import preference.PreferenceUtils
import java.util.Timer
import java.util.TimerTask

class SplashActivity : AhzySplashActivity() {


    /**
     * Returned by getPreloadAdList: an interstitial under appIdKey and a reward ad under thirdKey.
     */
    private val adSlots = listOf(
        AhzySplashActivity.AdSlot(arrayOf(LazyConstants.appIdKey), TopOnGlobalCallBack.AdType.INTERSTITIAL),
        AhzySplashActivity.AdSlot(arrayOf(LazyConstants.thirdKey), TopOnGlobalCallBack.AdType.REWARD),
    )

    /**
     * Non-null only while the bar is advancing, so startProgress can use null to avoid scheduling
     * a second time.
     */
    private var timer: Timer? = null

    private var shouldShowAd = true
    /**
     * Value shown on the bar, from 0 to 100; each tick shows it, then increments it.
     */
    private var progress = 0
    private var progressBar: ProgressBar? = null

    // Advances the splash progress bar on the UI thread
    private val progressTask = object : TimerTask() {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // TimerTask runs on the timer thread, and views may only be touched on the UI thread.
            runOnUiThread {
                progressBar?.progress = progress

                // The bar shows 0 through 100, so the timer stops after 101 ticks, about 5 s at 50
                // ms each.
                if (progress >= 100) {
                    timer?.cancel()
                    timer = null
                } else {
                    progress++
                }
            }
        }
    }

    override fun getSplashAdId(): String = LazyConstants.firstKey

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    public override fun onAgreementAccepted() {
        super.onAgreementAccepted()
        startProgress()
    }

    public override fun goToNextPage() {
        super.goToNextPage()
        if (!isHotLaunch) {
            // Makes the next tick hit 100 and stop the timer.
            progress = 100
            shouldShowAd = true

            // A missing flag reads as false, so the guide opens only once; the flag is written
            // before navigating.
            if (!PreferenceUtils.getBoolean(
                    this@SplashActivity,
                    "IS_FIRST_OPEN",
                    false
                )
            ) {
                PreferenceUtils.put(this@SplashActivity, "IS_FIRST_OPEN", true)
                ActivityJumper(this@SplashActivity).start(GuideFragment::class.java)
            } else {
                ActivityJumper(this@SplashActivity).apply {
                    // Reuses an existing MainActivity in the task and clears activities above it
                    // instead of stacking another.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }.startActivity(MainActivity::class.java, null)
            }
        }
        // On a hot launch this alone runs, returning to whatever lay beneath.
        finish()
    }

    override fun getPreloadAdList(): List<AhzySplashActivity.AdSlot> {
        return adSlots
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setTranslucentStatus(this)
        ActivityHelper.setStatusBarLightMode(this)
        //判断是否同意用户协议和隐私政策
        val preferences = getSharedPreferences(packageName, MODE_PRIVATE)
        // Users who accepted earlier start at once; others start from onAgreementAccepted.
        if (preferences.getBoolean("sp_is_agreement", false)) {
            startProgress()
        }
    }

    fun startProgress() {
        if (timer == null) {
            timer = Timer()
            // Looked up here rather than in onCreate because this is only called after the layout
            // is set.
            progressBar = findViewById<ProgressBar>(R.id.splash_progress)
            progressBar?.isEnabled = false
            timer?.schedule(progressTask, 0, 50)
        }
    }
}
