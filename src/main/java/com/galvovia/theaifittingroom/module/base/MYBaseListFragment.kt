/*
 * Base class for list fragments over item type T. It does the same ActivityHelper and FLAG_SECURE
 * setup as MYBaseFragment in onActivityCreated. It also offers reward and interstitial ad helpers,
 * each of which passes the host activity, LazyConstants.appIdKey and the caller's actionSwitcher
 * key.
 */
package com.galvovia.theaifittingroom.module.base

import android.os.Bundle
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.common.topon.InterstitialAdHelper
import com.welsalia.common.topon.TopOnAdManager
import com.welsalia.common.util.ColorUtil
import com.galvovia.theaifittingroom.data.constant.LazyConstants
import helper.ActivityHelper
import app.nativead.NativeAdHolder

abstract class MYBaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> : BaseListFragment<VB, VM, T>() {
    /**
     * Created on first access; that access needs an attached fragment, because requireActivity
     * throws otherwise.
     */
    val nativeAdHolder by lazy {
        NativeAdHolder(requireActivity())
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityHelper.setUp(requireActivity())
        ActivityHelper.refresh(activity)
        if (ColorUtil.shouldSecureScreen()) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    /**
     * action runs only from the callback that TopOnAdManager.showAd invokes, so showAd decides
     * whether and when it runs.
     */
    fun showRewardAd(actionSwitcher: String, action: ()->Unit) {
        TopOnAdManager.showAd(requireActivity(), LazyConstants.appIdKey, actionSwitcher) {
            action.invoke()
        }
    }

    /** Shows an interstitial ad; action runs once it closes, or at once if none loads */
    fun showInterstitialAd(actionSwitcher: String, action: () -> Unit) {
        InterstitialAdHelper.show(requireActivity(), LazyConstants.appIdKey, actionSwitcher, action)
    }
}
