/*
 * Runs a VIP check from any FragmentActivity through a headless fragment. check stores a callback
 * in the fragment's companion and adds the shared fragment instance. onActivityCreated adds the
 * login and VIP result observers, then runs that callback, which runs VipCheckAction with onResult
 * wrapped in AdRewardCheck. The instance and the callback are static, so a later check replaces
 * the callback of an earlier one. After a result, removeFragment drops the instance so the next
 * check builds a fresh fragment.
 */
package com.galvovia.theaifittingroom.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galvovia.theaifittingroom.module.ootd.AdRewardCheck
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CheckLoginAndVip {

    enum class CheckLoginAndVipFailType {
        failOnLogin,
        failOnVip
    }

    /**
     * Hands [onResult] true when the user is VIP, or becomes VIP on the VIP page that opens
     * otherwise, and false when not; the check runs once the check fragment is in [activity].
     */
    fun check(activity: FragmentActivity, vipPage: Class<out AhzyVipFragment<*, *>>, onResult: (Boolean) -> Unit) {
        // Set before the add, because commitNow can move the fragment to onActivityCreated before
        // check returns.
        CheckLoginAndVipFragment.onCreatedCallback = { VipCheckAction(AdRewardCheck(onResult)).invoke() }
        // The tag is InstanceHolder's simple name, the same TAG removeFragment searches for.
        activity.supportFragmentManager.beginTransaction()
            .add(CheckLoginAndVipFragment.InstanceHolder.getInstance(), CheckLoginAndVipFragment.InstanceHolder::class.java.simpleName)
            .commitNowAllowingStateLoss()
    }

    class CheckLoginAndVipFragment : Fragment() {

        object InstanceHolder {
            @JvmStatic
            fun getInstance(): CheckLoginAndVipFragment {
                if (instance == null) {
                    instance = CheckLoginAndVipFragment()
                }
                return instance!!
            }
        }

        /**
         * Lazy because requireActivity only works once attached; first read in onActivityCreated.
         */
        val loginObserver by lazy {
            AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
        }
        val vipObserver by lazy {
            AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
        }

        /**
         * Waits 200 ms, then removes the fragment and clears instance, so getInstance creates a
         * new one afterwards.
         */
        fun removeFragment() {
            if (instance != null && requireActivity().supportFragmentManager.findFragmentByTag(TAG) != null) {
                MainScope().launch {
                    delay(200)
                    requireActivity().supportFragmentManager.beginTransaction()
                        .remove(
                            InstanceHolder.getInstance()
                        )
                        .commitNowAllowingStateLoss()
                    instance = null
                }
            }
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            lifecycle.addObserver(loginObserver)
            lifecycle.addObserver(vipObserver)
            // Runs after both observers are added, so VipCheckAction can use vipObserver's
            // launcher.
            onCreatedCallback()
        }

        companion object {
            private val TAG = InstanceHolder::class.java.simpleName
            private var instance: CheckLoginAndVipFragment? = null
            /**
             * No-op by default; check replaces it on each call.
             */
            var onCreatedCallback: () -> Unit = {}

        }
    }
}
