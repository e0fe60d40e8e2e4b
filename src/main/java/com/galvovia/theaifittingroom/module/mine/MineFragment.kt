/*
 * Shows the mine page using this project's binding and view model. onViewReady wires the binding
 * once, and onResume reloads user info each time the page resumes so the membership data stays
 * current. openVipPage starts the VIP screen.
 */
package com.galvovia.theaifittingroom.module.mine

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.welsalia.base.util.ActivityJumper
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.util.ColorUtil
import com.galvovia.theaifittingroom.databinding.FragmentMineBinding
import com.galvovia.theaifittingroom.module.mine.vip.VipFragment
import helper.ActivityHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class MineFragment : AhzyMineFragment<FragmentMineBinding, MineViewModel>() {

    override val viewModel by viewModel<MineViewModel>()

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        ActivityHelper.refreshActivity(requireActivity())
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = viewModel

        // In dark theme FLAG_SECURE goes on the host activity's window, so it covers that whole
        // activity, not just this page.
        if (ColorUtil.isDarkTheme()) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    override fun createViewModel() = viewModel


    override fun onResume() {
        super.onResume()
        viewModel.refreshUserInfo()
        ActivityHelper.refreshActivity(requireActivity())
    }

    /**
     * The placeholder is a plain TextView with no text or styling.
     */
    override fun createPlaceholderView(): TextView = TextView(requireContext())

    override fun openVipPage() {
        // Extras are set to null, so the VIP screen opens with no arguments.
        ActivityJumper(this).apply { extras = null }.start(
            VipFragment::class.java
        )
    }

}
