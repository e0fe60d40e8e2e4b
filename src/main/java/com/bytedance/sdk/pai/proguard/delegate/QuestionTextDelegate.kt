/*
 * Shows the user's questions. matches accepts a BotMessageItem with role USER and type QUESTION,
 * and createViewHolder inflates the right-side text layout into the same TextMessageViewHolder
 * that assistant answers use.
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
import com.bytedance.sdk.pai.proguard.viewholder.TextMessageViewHolder

/**
 * USER + QUESTION：用户问题项，右向文本气泡。
 *
 * 复用文本的处理，使用右侧气泡布局。
 */
class QuestionTextDelegate(viewType: Int) : ChatItemDelegate(viewType) {
    override fun matches(item: BotMessage): Boolean =
        item is BotMessageItem &&
            item.message.role == PAIBotRole.USER &&
            item.message.type == PAIBotMessageType.QUESTION

    /**
     * Unlike AnswerTextDelegate, no unlock gate is set even when a listener is given, so these
     * holders never get a ListenerBridge.
     */
    override fun createViewHolder(parent: ViewGroup, listener: IPAIBotChatListener?): BaseMessageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bot_chat_text_right, parent, false)
        return TextMessageViewHolder(view)
    }
}
