/*
 * Hosts a bot chat screen built by the PAI SDK inside this fragment. It may also show a check
 * dialog to a user who is not yet certified, when a remote flag asks for it. At construction it
 * copies the bot id, enabled state and filing info from AppInfoHolder into its own LiveData. The
 * listeners and the binding read those values. initView attaches BotChatListener and
 * BotToolListener to the chat params and then asks the SDK factory for the bot. Finally it swaps
 * the bot's fragment into the container.
 */
package com.jalmemex.module.ai_bot

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.util.PopbillUtils
import com.welsalia.idcardcheck.ShowUserCheckDialog
import com.jalmemex.R
import com.jalmemex.databinding.FragmentAiBotBinding
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.model.PAIWidgetBotChatParams
import com.rainy.dialog.DialogBuilder
import helper.ActivityHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AppInfoHolder
import preference.PreferenceUtils

class AiBotFragment : BaseVMFragment<FragmentAiBotBinding, AhzyViewModel>() {
    fun isLazyLoad(): Boolean {
        return false
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val viewModel: AhzyViewModel by viewModel()

    /**
     * Initial values are copied from AppInfoHolder once, at construction; later changes there are not
     * reflected here.
     */
    val botId: MutableLiveData<String> = MutableLiveData(AppInfoHolder.botId.value ?: "")
    /**
     * BotChatListener reads this value: a back press closes the fragment only while it holds
     * false.
     */
    val isEnabled: MutableLiveData<Boolean> = MutableLiveData(AppInfoHolder.enabled.value ?: false)
    val filingInfo: MutableLiveData<String> = MutableLiveData(AppInfoHolder.filingInfo.value ?: "")

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        // Hands this fragment to the layout binding. Setting the view lifecycle owner lets bound
        // LiveData refresh the views and stop when the view is destroyed.
        binding.page = this
        binding.lifecycleOwner = viewLifecycleOwner

        topBar?.setTitle("")
        ActivityHelper.setup(requireActivity())

        ActivityHelper.update(activity)

        // The bot starts with whatever botId held at view creation; null passes through if
        // AppInfoHolder had no value and none was set since.
        val input = PAIWidgetBotChatParams(botId.value)
        // Both listeners are attached before createBotChat receives the params. Each listener
        // holds this fragment so it can reach the fragment's LiveData and UI.
        input.setListener(BotChatListener(this))
        input.setBotToolListener(BotToolListener(this))

        val botInstance = PAISdk.factory().createBotChat(input)

        // The bot's fragment goes into the activity's fragment manager, not this fragment's child
        // manager. It replaces whatever sits in fragment_container_ai_bot.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_ai_bot, botInstance.fragment).commit()

        if (PopbillUtils.isAvailable() && PopbillUtils.getString("id_card_check_status") == "1") {
            // 获取当前的上下文
            val activity: FragmentActivity = requireActivity()

            // A missing preference reads as false, so the dialog keeps appearing until
            // SUCCESSFUL_CERTIFICATION is stored as true.
            val notCertified = !PreferenceUtils.getBoolean(activity, "SUCCESSFUL_CERTIFICATION", false)

            // 没验证过
            if (notCertified) {
                val dialog = DialogBuilder.build(ShowUserCheckDialog(activity, viewModel))
                dialog.show(activity)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        AppInfoHolder.onComponentResume { }
    }

    fun createViewModel(): AhzyViewModel {
        return viewModel
    }

}
