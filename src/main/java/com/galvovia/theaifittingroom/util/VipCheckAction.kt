/*
 * Works out the VIP result for one check and passes it to AdRewardCheck. While the app reports
 * auditing, validInAuditing being false makes it succeed at once. Otherwise a user who is already
 * VIP succeeds at once. Anyone else gets success and fail callbacks set on the check fragment's
 * VIP observer, and FragmentContainActivity is launched hosting VipFragment. Both callbacks also
 * remove the check fragment.
 */
package com.galvovia.theaifittingroom.util

import android.content.Intent
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.common.UpdateConfigHolder
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.util.ColorUtil
import com.galvovia.theaifittingroom.module.mine.vip.VipFragment
import com.galvovia.theaifittingroom.module.ootd.AdRewardCheck
import com.galvovia.theaifittingroom.util.CheckLoginAndVip.CheckLoginAndVipFailType
import com.galvovia.theaifittingroom.util.CheckLoginAndVip.CheckLoginAndVipFragment
import logging.AdLogger

/**
 * 检查是否vip
 *
 */
class VipCheckAction(
    private val onResult: AdRewardCheck
) : () -> Unit {

    private val vipFragmentClazz: Class<out AhzyVipFragment<*, *>> = VipFragment::class.java

    private val validInAuditing: Boolean = false

    override fun invoke() {
        val fragment = CheckLoginAndVipFragment.InstanceHolder.getInstance()
        val fragmentClazz = vipFragmentClazz
        // The fail type is ignored; every failure becomes false.
        val failCallback: (how: CheckLoginAndVipFailType) -> Unit = {
            onResult(false)
        }
        val successCallback: () -> Unit = {
            onResult(true)
        }
        val vipFailCallback: () -> Unit = {
            failCallback(CheckLoginAndVipFailType.failOnVip)
            fragment.removeFragment()
        }
        val vipSuccessCallback: () -> Unit = {
            successCallback()
            fragment.removeFragment()
        }
        if (ColorUtil.isAuditing() && !validInAuditing) {
            vipSuccessCallback()
        } else {
            val vipFragment = fragment.vipObserver
            val context = fragment.requireContext()

            if (UpdateConfigHolder.isVip(context)) {
                vipSuccessCallback()
                return
            }
            // A success callback is still set from an earlier launch, so this call only logs and
            // never calls onResult.
            if (vipFragment.mSuccessCallback != null) {
                AdLogger.log("please wait for the topup result")
            } else {
                vipFragment.mSuccessCallback = vipSuccessCallback
                vipFragment.mFailCallback = vipFailCallback
                val getResultLauncher = vipFragment.mGetResultLauncher
                val intent = Intent(context, FragmentContainActivity::class.java).apply {
                    // The container activity is told which fragment to show by this class name.
                    putExtra("INTENT_FRAGMENT_NAME", fragmentClazz.name)
                }

                getResultLauncher.launch(intent)
            }
        }
    }
}
