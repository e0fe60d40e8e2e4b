/*
 * Claims every BotAvatarItem, whatever its content, and builds a BotAvatarViewHolder from the
 * bot-info layout. The listener is ignored because avatar rows set up no callbacks.
 */
package com.bytedance.sdk.pai.proguard.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.sdk.pai.interfaces.IPAIBotChatListener
import com.bytedance.sdk.pai.paisdk_core.R
import com.bytedance.sdk.pai.proguard.message.BotAvatarItem
import com.bytedance.sdk.pai.proguard.message.BotMessage
import com.bytedance.sdk.pai.proguard.viewholder.BaseMessageViewHolder
import com.bytedance.sdk.pai.proguard.viewholder.BotAvatarViewHolder

/** BotAvatarItem：机器人头像信息项。 */
class BotInfoDelegate(viewType: Int) : ChatItemDelegate(viewType) {
    override fun matches(item: BotMessage): Boolean = item is BotAvatarItem

    override fun createViewHolder(parent: ViewGroup, listener: IPAIBotChatListener?): BaseMessageViewHolder? {
        // attachToRoot is false because RecyclerView attaches the row itself, and parent is still
        // passed so the layout's params resolve.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bot_chat_bot_info, parent, false)
        return BotAvatarViewHolder(view)
    }
}
