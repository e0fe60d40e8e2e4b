package com.bytedance.sdk.pai.proguard.bot2

import com.bytedance.sdk.pai.proguard.message.BotMessage

/**
 * 对话回调接口
 */
interface BotChatCallback {
    /**
     * Receives message batches; the remaining methods report start, tool-call requests, status,
     * progress, result, cancel and chat-status changes.
     */
    fun onMessages(messages: List<BotMessage>)
    fun showLoading()
    fun onRequiresAction(toolCallCount: Int)
    fun showError()
    fun onStatus(status: Int)
    fun onProgress(type: Int, model: Int)
    fun onResult(message: String?, type: String?)
    fun onCancel()
    fun onChatStatusChanged(status: Int)
}
