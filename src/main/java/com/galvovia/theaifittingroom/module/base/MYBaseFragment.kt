/*
 * Base class for the app's fragments. In onActivityCreated it runs ActivityHelper setup and
 * refresh on the host activity. It also sets FLAG_SECURE on that activity's window when
 * ColorUtil.shouldSecureScreen() returns true.
 */
package com.galvovia.theaifittingroom.module.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.util.ColorUtil
import helper.ActivityHelper
import app.nativead.NativeAdHolder

abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {

    /**
     * Built on first access with requireActivity, so that first access must happen while the
     * fragment is attached, or it throws.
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
     * Final and only calls super, so subclasses do their view setup elsewhere, such as initView as
     * AichatFragment does.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
