/*
 * Shows assistant answers as left-side text bubbles. matches picks the items, and createViewHolder
 * inflates the left text layout into a TextMessageViewHolder. When a listener is supplied, it is
 * wrapped so the holder can check and start the image-download unlock flow through it.
 */
package com.bytedance.sdk.pai.proguard.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.sdk.pai.interfaces.IPAIBotChatListener
import com.bytedance.sdk.pai.interfaces.PAIBotChatBizType
import com.bytedance.sdk.pai.interfaces.UnlockCallback
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.bot.PAIBotMessageType
import com.bytedance.sdk.pai.model.bot.PAIBotRole
import com.bytedance.sdk.pai.paisdk_core.R
import com.bytedance.sdk.pai.proguard.message.BotMessage
import com.bytedance.sdk.pai.proguard.message.BotMessageItem
import com.bytedance.sdk.pai.proguard.imagedialog.UnlockGate
import com.bytedance.sdk.pai.proguard.viewholder.BaseMessageViewHolder
import com.bytedance.sdk.pai.proguard.viewholder.TextMessageViewHolder

/**
 * ASSISTANT + ANSWER：文本回答项。负责创建 TextMessageViewHolder 并桥接 Block 解锁信号。
 */
class AnswerTextDelegate(viewType: Int) : ChatItemDelegate(viewType) {
    /**
     * Both role and type must match, so a USER QUESTION or an ASSISTANT FOLLOW_UP item is left to
     * the other delegates.
     */
    override fun matches(item: BotMessage): Boolean =
        item is BotMessageItem &&
            item.message.role == PAIBotRole.ASSISTANT &&
            item.message.type == PAIBotMessageType.ANSWER

    override fun createViewHolder(parent: ViewGroup, listener: IPAIBotChatListener?): BaseMessageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bot_chat_text_left, parent, false)
        return TextMessageViewHolder(view).apply {
            // When listener is null, no unlock gate is set on the holder.
            if (listener != null) setUnlockGate(ListenerBridge(listener))
        }
    }

    // 简易桥接，将外部 listener 适配为 UnlockGate
    private class ListenerBridge(val listener: IPAIBotChatListener) : UnlockGate {
        /**
         * canUnlock returns the listener's isBlock answer for image download, with null as the
         * second argument; requestUnlock and onError pass straight through to the listener.
         */
        override fun canUnlock(): Boolean =
            listener.isBlock(PAIBotChatBizType.BIZ_TYPE_IMAGE_DOWNLOAD, null)
        override fun requestUnlock(callback: UnlockCallback?) {
            listener.unlockFlowStart(PAIBotChatBizType.BIZ_TYPE_IMAGE_DOWNLOAD, callback)
        }
        override fun onError(error: PAIError) {
            listener.onError(error)
        }
    }
}
