/*
 * Hosts the AI chat screen. initView wires the binding and fills AppInfoHolder's botId, enabled
 * and filingInfo values. If PAISdk reports a successful start, it then puts an AiBotFragment into
 * R.id.container through the activity's fragment manager. Otherwise it starts the SDK through
 * AppInfoHolder, using an ActivityCallback for the host activity.
 */
package com.galvovia.theaifittingroom.module.ai

import android.os.Bundle
import android.view.View
import com.welsalia.common.util.ColorUtil
import com.jalmemex.module.ai_bot.AiBotFragment
import com.bytedance.sdk.pai.PAISdk
import com.galvovia.theaifittingroom.R
import com.galvovia.theaifittingroom.databinding.FragmentAichatBinding
import com.galvovia.theaifittingroom.module.base.MYBaseFragment
import helper.ActivityHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityCallback
import unnamed.AppInfoHolder

class AichatFragment: MYBaseFragment<FragmentAichatBinding, AichatViewModel>() {
    final override val viewModel: AichatViewModel by viewModel()
    override fun hasTopBar(): Boolean = false
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        binding.viewModel=viewModel
        binding.page=this
        // With the view lifecycle as owner, live bindings stop when the view is destroyed, not
        // when the fragment is.
        binding.lifecycleOwner=viewLifecycleOwner
        topBar?.setTitle("")
        val fragmentActivity = requireActivity()
        AppInfoHolder.botId.value = ColorUtil.getConfigValue("bot_id")?:"YOUR_BOT_ID"
        AppInfoHolder.enabled.value = true
        AppInfoHolder.filingInfo.value = "网信算备110108823483901230065号 备案模型：豆包企业版大模型算法"
        if (PAISdk.isStartSuccess()) {
            fragmentActivity.supportFragmentManager.run {
                beginTransaction().replace(R.id.container, AiBotFragment()).commit()
            }
        } else {
            // In this branch initView adds no AiBotFragment itself.
            AppInfoHolder.startSdk(ActivityCallback(fragmentActivity))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only when the fragment is first created.
        ActivityHelper.refresh(requireActivity())
    }
}
