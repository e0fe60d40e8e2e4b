package com.bytedance.sdk.pai.proguard.bot2

import com.bytedance.sdk.pai.proguard.message.BotMessage

/**
 * 对话回调接口
 */
interface BotChatCallback {
    /**
     * Receives the message list; the remaining methods report the loading and error states, rows
     * changed, added, inserted or removed, and the bot's avatar and name.
     */
    fun onMessages(messages: List<BotMessage>)
    fun showLoading()
    fun onMessageChanged(position: Int)
    fun showError()
    fun onMessageAdded(messageCount: Int)
    fun onMessagesInserted(start: Int, count: Int)
    fun onBotInfo(avatarUrl: String?, name: String?)
    fun hideLoading()
    fun onMessageRemoved(position: Int)
}
