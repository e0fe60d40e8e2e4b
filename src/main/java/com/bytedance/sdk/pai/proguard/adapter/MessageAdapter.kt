package com.bytedance.sdk.pai.proguard.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.pai.interfaces.IPAIBotChatListener
import com.bytedance.sdk.pai.proguard.delegate.AnswerTextDelegate
import com.bytedance.sdk.pai.proguard.delegate.BotInfoDelegate
import com.bytedance.sdk.pai.proguard.delegate.ChatItemDelegate
import com.bytedance.sdk.pai.proguard.delegate.FollowUpDelegate
import com.bytedance.sdk.pai.proguard.delegate.LoadingDelegate
import com.bytedance.sdk.pai.proguard.delegate.QuestionTextDelegate
import com.bytedance.sdk.pai.proguard.message.BotMessage
import com.bytedance.sdk.pai.proguard.viewholder.BaseMessageViewHolder

/** Told when a chat row is tapped. */
interface MessageListener {
    fun onMessageItemClick(msg: BotMessage)
}

/**
 * The chat list's adapter: each row is drawn by the first delegate that matches it; rows no
 * delegate draws (such as the bot's notes) take no space.
 */
class MessageAdapter(private val botId: String) : RecyclerView.Adapter<BaseMessageViewHolder>() {

    /**
     * Order matters, because a message goes to the first delegate that matches. View types must
     * stay distinct and not 0, since 0 is VIEW_TYPE_NONE.
     */
    private val delegates: List<ChatItemDelegate> = listOf(
        BotInfoDelegate(1), AnswerTextDelegate(2), QuestionTextDelegate(3), FollowUpDelegate(4), LoadingDelegate(5)
    )
    private var messages: List<BotMessage> = emptyList()
    private var messageListener: MessageListener? = null
    private var chatListener: IPAIBotChatListener? = null

    fun setMessageListener(listener: MessageListener?) {
        messageListener = listener
    }

    fun setChatListener(listener: IPAIBotChatListener?) {
        chatListener = listener
    }

    /**
     * Shows the presenter's own list: rows it adds or removes later appear through the
     * notify calls that follow each change.
     */
    fun setMessages(list: List<BotMessage>) {
        // Stores the reference without copying it and without notifying. The caller notifies after
        // this and after each change to the list.
        messages = list
    }

    override fun getItemCount(): Int = messages.size

    /**
     * With no match, the row gets VIEW_TYPE_NONE, which no delegate owns, so onCreateViewHolder
     * gives it an empty holder.
     */
    override fun getItemViewType(position: Int): Int =
        delegates.firstOrNull { it.matches(messages[position]) }?.viewType ?: VIEW_TYPE_NONE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMessageViewHolder =
        delegates.firstOrNull { it.viewType == viewType }?.createViewHolder(parent, chatListener)
            ?: EmptyViewHolder(View(parent.context))

    override fun onBindViewHolder(holder: BaseMessageViewHolder, position: Int) {
        val item = messages[position]
        holder.bind(item, botId)
        // The listener is set again on every bind because holders are recycled. It reads
        // messageListener at click time, so a later setMessageListener still applies.
        holder.itemView.setOnClickListener { messageListener?.onMessageItemClick(item) }
    }

    private class EmptyViewHolder(view: View) : BaseMessageViewHolder(view) {
        override fun bind(item: BotMessage, botId: String) = Unit
    }

    private companion object {
        const val VIEW_TYPE_NONE = 0
    }
}
