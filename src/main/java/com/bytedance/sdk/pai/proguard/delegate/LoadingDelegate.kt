/*
 * Pairs LoadingItem entries with a LoadingViewHolder built from the loading layout, so the list
 * can show a loading indicator as an ordinary row.
 */
package com.bytedance.sdk.pai.proguard.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.sdk.pai.interfaces.IPAIBotChatListener
import com.bytedance.sdk.pai.paisdk_core.R
import com.bytedance.sdk.pai.proguard.message.BotMessage
import com.bytedance.sdk.pai.proguard.message.LoadingItem
import com.bytedance.sdk.pai.proguard.viewholder.BaseMessageViewHolder
import com.bytedance.sdk.pai.proguard.viewholder.LoadingViewHolder

/** LoadingItem：加载指示器。 */
class LoadingDelegate(viewType: Int) : ChatItemDelegate(viewType) {
    /**
     * Only the item's class is checked, so any LoadingItem matches, and the listener passed to
     * createViewHolder is never used.
     */
    override fun matches(item: BotMessage): Boolean = item is LoadingItem

    override fun createViewHolder(parent: ViewGroup, listener: IPAIBotChatListener?): BaseMessageViewHolder? {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bot_chat_loading_msg, parent, false)
        return LoadingViewHolder(view)
    }
}
