package com.bytedance.sdk.pai.interfaces

import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.bot.PAIBotMessage
import com.bytedance.sdk.pai.model.bot.PAIBotUsage

/** The host app's side of the bot chat: unlock decisions, back button, usage and errors. */
interface IPAIBotChatListener {
    fun isBlock(type: PAIBotChatBizType, message: PAIBotMessage?): Boolean
    fun onBackBtnClick()
    fun onChatResponse(usage: PAIBotUsage?, others: PAIOthers?)
    fun onError(err: PAIError?)
    fun onEnter()
    /**
     * The callback may be null; when it is given, answer it once the user confirms or declines.
     */
    fun unlockFlowStart(type: PAIBotChatBizType, callback: UnlockCallback?)
}
