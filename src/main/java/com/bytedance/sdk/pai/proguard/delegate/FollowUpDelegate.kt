/*
 * Handles assistant follow-up prompts. matches accepts a BotMessageItem only when its role is
 * ASSISTANT and its type is FOLLOW_UP. createViewHolder inflates the follow-up layout into a
 * FollowUpViewHolder, which shows the message content as text.
 */
package com.bytedance.sdk.pai.proguard.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.sdk.pai.interfaces.IPAIBotChatListener
import com.bytedance.sdk.pai.model.bot.PAIBotMessageType
import com.bytedance.sdk.pai.model.bot.PAIBotRole
import com.bytedance.sdk.pai.paisdk_core.R
import com.bytedance.sdk.pai.proguard.message.BotMessage
import com.bytedance.sdk.pai.proguard.message.BotMessageItem
import com.bytedance.sdk.pai.proguard.viewholder.BaseMessageViewHolder
import com.bytedance.sdk.pai.proguard.viewholder.FollowUpViewHolder

/**
 * ASSISTANT + FOLLOW_UP：追问提示项。
 */
class FollowUpDelegate(viewType: Int) : ChatItemDelegate(viewType) {
    override fun matches(item: BotMessage): Boolean =
        item is BotMessageItem &&
            item.message.role == PAIBotRole.ASSISTANT &&
            item.message.type == PAIBotMessageType.FOLLOW_UP

    /**
     * The listener is not used, so follow-up rows get no unlock gate or error callback from this
     * delegate.
     */
    override fun createViewHolder(parent: ViewGroup, listener: IPAIBotChatListener?): BaseMessageViewHolder? {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bot_chat_follow_up, parent, false)
        return FollowUpViewHolder(view)
    }
}
