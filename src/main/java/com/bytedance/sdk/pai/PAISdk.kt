package com.bytedance.sdk.pai

import android.content.Context
import com.bytedance.sdk.pai.model.PAIWidgetBotChatParams
import com.bytedance.sdk.pai.proguard.bot2.BotChatFragment

/** The SDK's entry: start it once, then build widgets through [factory]. */
object PAISdk {

    /** Told once whether [start] succeeded. */
    fun interface StartListener {
        fun onStartComplete(success: Boolean, message: String?)
    }

    @Volatile
    private var started = false

    @Volatile
    var privacyController: IPAIPrivacyController? = null
        private set

    private val service = object : IPAIService {
        override fun createBotChat(params: PAIWidgetBotChatParams): IPAIWidget =
            BotChatFragment.createWidget(params)
    }

    @JvmStatic
    fun start(context: Context, controller: IPAIPrivacyController?, listener: StartListener?) {
        privacyController = controller
        started = true
        listener?.onStartComplete(true, null)
    }

    @JvmStatic
    fun isStartSuccess(): Boolean = started

    @JvmStatic
    fun factory(): IPAIService = service
}
