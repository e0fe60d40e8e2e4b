package com.bytedance.sdk.pai.proguard.message

import android.view.View
import com.bytedance.sdk.pai.model.bot.PAIBotMessage

/** One row of the bot chat list. */
abstract class BotMessage

/** A message row: the message, and for a user's question whether it is sending or failed. */
class BotMessageItem(val message: PAIBotMessage) : BotMessage() {
    /**
     * Both flags start false; the view holder dims a sending row and shows retry only on a failed
     * one.
     */
    private var sending = false
    private var failed = false
    /**
     * Null leaves the retry button with no click action.
     */
    private var retryListener: View.OnClickListener? = null

    fun isSending(): Boolean = sending

    fun setSending(sending: Boolean) {
        this.sending = sending
    }

    fun isFailed(): Boolean = failed

    fun setFailed(failed: Boolean) {
        this.failed = failed
    }

    /** What the row's retry button does once the message failed. */
    fun getRetryListener(): View.OnClickListener? = retryListener

    fun setRetryListener(listener: View.OnClickListener?) {
        retryListener = listener
    }
}

/** The bot's avatar row that opens a new conversation. */
class BotAvatarItem(val avatarUrl: String?) : BotMessage()

/** The row shown while the bot's answer has not begun. */
class LoadingItem : BotMessage()
