package com.bytedance.sdk.pai.interfaces

import com.bytedance.sdk.pai.model.bot.BotChatDetail

/** Runs the tools a chat asks for (status REQUIRES_ACTION) and answers through the callback. */
interface IPAIBotToolListener {
    /**
     * Outputs go back through the callback, not as a return value, so the work may run
     * asynchronously.
     */
    fun onRequiresAction(chatDetail: BotChatDetail, callback: IPAIToolCallback)
}
