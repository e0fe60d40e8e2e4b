/*
 * Configures the shared membership purchase screen for this app: it supplies the views, item
 * layout and grid settings the base fragment asks for, binds the view model and page into the
 * layout, and defaults payment to Alipay. On back press it either returns to the main activity,
 * when opened from the guide, or sets the "is_clear" preference that OotdFragment reads in
 * onResume.
 */
package com.galvovia.theaifittingroom.module.mine.vip

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.util.ActivityJumper
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.galvovia.theaifittingroom.R
import com.galvovia.theaifittingroom.databinding.FragmentVipBinding
import com.galvovia.theaifittingroom.module.main.MainActivity
import preference.PreferenceUtils
import helper.ActivityHelper
import helper.DisplayHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VipFragment: AhzyVipFragment<FragmentVipBinding, VipViewModel>() {

    /**
     * Koin passes the arguments bundle to VipViewModel. When there are no arguments, an empty
     * bundle is passed, so fromGuide reads false.
     */
    override val viewModel by viewModel<VipViewModel> { parametersOf(arguments ?: Bundle()) }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun setupGoodRecyclerView(vipGoodRecyclerView: RecyclerView) {
        // The spacing is 10 dp, converted to pixels for the current screen density.
        vipGoodRecyclerView.addItemDecoration(GridSpacingItemDecoration(3, DisplayHelper.dp2px(requireContext(), 10)))
    }

    override fun getGridSpanCount(): Int {
        return 15
    }

    override fun getGoodItemLayoutId(): Int {
        return R.layout.item_good
    }

    override fun getProtocolView(): TextView {
        return binding.protocol
    }

    override fun getPriceRecyclerView(): RecyclerView {
        return binding.priceRecyclerView
    }

    override fun getReCheckVipView(): TextView {
        return binding.reCheckVip
    }

    override fun getTopBarColor(): Int {
        return Color.parseColor("#FFFFFFFF")
    }

    override fun onViewCreated2(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated2(view, savedInstanceState)
        ActivityHelper.translucentStatusBar(activity)
        ActivityHelper.setStatusBarTextBlack(activity)
        binding.run {
            viewModel = this@VipFragment.viewModel
            page = this@VipFragment
            lifecycleOwner = viewLifecycleOwner
        }
        topBar?.setTitle("")
        // 设置默认支付渠道
        viewModel.selectedGood.observe(
            viewLifecycleOwner
        ) {
            viewModel.selectedPayChannel.value = PayChannel.ALIPAY
        }
        viewModel.defaultPayChannel(PayChannel.ALIPAY)
    }



    override fun onBackPressed(): Boolean {
        if (viewModel.fromGuide) {
            val jumper = ActivityJumper(this)
            // With both flags set, an existing MainActivity is brought to the front and the
            // activities above it in the task are finished, rather than a new copy being created.
            jumper.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            jumper.startActivity(MainActivity::class.java, null)
        } else {
            PreferenceUtils.setParam(
                this@VipFragment,
                "is_clear",
                true
            )
        }
        return false
    }
}
