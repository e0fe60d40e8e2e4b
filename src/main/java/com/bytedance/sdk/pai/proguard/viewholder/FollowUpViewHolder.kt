/*
 * Binds a BotMessageItem by writing its message content into the tv_follow_up text view.
 */
package com.bytedance.sdk.pai.proguard.viewholder

import android.view.View
import android.widget.TextView
import com.bytedance.sdk.pai.paisdk_core.R
import com.bytedance.sdk.pai.proguard.message.BotMessage
import com.bytedance.sdk.pai.proguard.message.BotMessageItem

/**
 * ASSISTANT + FOLLOW_UP：渲染追问文本。
 */
class FollowUpViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {
    private var followUpView: TextView? = null
    override fun bind(item: BotMessage, botId: String) {
        // The view is looked up on every bind. Other item types, or a layout without tv_follow_up,
        // leave the text unchanged, so a recycled row keeps its previous text.
        followUpView = itemView.findViewById(R.id.tv_follow_up)
        if (item is BotMessageItem && followUpView != null) {
            followUpView!!.text = item.message.content
        }
    }
}
