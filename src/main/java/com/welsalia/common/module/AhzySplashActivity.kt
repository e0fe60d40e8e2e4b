package com.welsalia.common.module

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import com.welsalia.base.arch.BaseActivity
import com.welsalia.common.topon.InterstitialAdHelper
import com.welsalia.topon.TopOnGlobalCallBack
import logging.Logger

/**
 * The launcher's base: asks once for the user agreement ("sp_is_agreement" in the preferences
 * named after the package), then shows the splash ad and goes on to [goToNextPage] when it closes
 * (or fails to load).
 */
abstract class AhzySplashActivity : BaseActivity() {

    /** An ad placement that the app wants loaded early: its ids and the kind of ad */
    class AdSlot(val ids: Array<String>, val type: TopOnGlobalCallBack.AdType)

    /** true when the splash was opened over a running app (not its task's root); no navigation then */
    protected var isHotLaunch = false
        private set

    abstract fun getSplashAdId(): String

    abstract fun getLayoutId(): Int

    abstract fun getPreloadAdList(): List<AdSlot>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isHotLaunch = !isTaskRoot
        setContentView(getLayoutId())
        // The file and key must match the write in the dialog, or the agreement is asked on every
        // launch.
        if (getSharedPreferences(packageName, Context.MODE_PRIVATE).getBoolean(SP_IS_AGREEMENT, false)) {
            showSplashAd()
        } else {
            showAgreementDialog()
        }
    }

    private fun showAgreementDialog() {
        // The dialog can't be cancelled, so back can't dismiss it. The only ways out are accepting
        // and refusing, and refusing finishes the activity.
        AlertDialog.Builder(this)
            .setTitle("用户协议与隐私政策")
            .setMessage("请阅读并同意《用户协议》与《隐私政策》后使用本应用。")
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                getSharedPreferences(packageName, Context.MODE_PRIVATE).edit().putBoolean(SP_IS_AGREEMENT, true).apply()
                // An override that doesn't call super never shows the splash ad, so it never
                // reaches goToNextPage.
                onAgreementAccepted()
            }
            .setNegativeButton("不同意") { _, _ -> finish() }
            .show()
    }

    /** The user accepted the agreement just now: the splash goes on to its ad */
    protected open fun onAgreementAccepted() {
        showSplashAd()
    }

    private fun showSplashAd() {
        // The ad stand-in keeps no cache, so the slots to preload are only recorded
        getPreloadAdList().forEach { Logger.log("preload ${it.type}: ${it.ids.joinToString()}") }
        InterstitialAdHelper.show(this, getSplashAdId(), "splash_ad") {
            // The ad can close after the user has left, and then no next page is opened.
            if (!isFinishing) goToNextPage()
        }
    }

    /** The splash ad is over; subclasses open the next page */
    protected open fun goToNextPage() {
    }

    companion object {
        /**
         * The agreement is read from the preferences named after the package; code that checks it
         * must use both that file and this key.
         */
        const val SP_IS_AGREEMENT = "sp_is_agreement"
    }
}
