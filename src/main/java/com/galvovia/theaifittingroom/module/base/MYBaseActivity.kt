/*
 * Base class for the app's activities. After the parent's onCreate it runs ActivityHelper.setUp
 * and refresh on the activity. It then sets FLAG_SECURE on the window when
 * ColorUtil.shouldSecureScreen() returns true, which blocks screenshots and screen recording of
 * its content.
 */
package com.galvovia.theaifittingroom.module.base

import android.os.Bundle
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.util.ColorUtil
import helper.ActivityHelper
import app.nativead.NativeAdHolder

abstract class MYBaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    /**
     * Lazy, so the holder is created on first use of nativeAdHolder.
     */
    val nativeAdHolder by lazy {
        // The holder is bound to this activity.
        NativeAdHolder(this)
    }
    /**
     * Final, so subclasses cannot skip this setup and must do their own work in BaseVMActivity's
     * other hooks.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setUp(this)
        ActivityHelper.refresh(this)
        if (ColorUtil.shouldSecureScreen()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }
}
