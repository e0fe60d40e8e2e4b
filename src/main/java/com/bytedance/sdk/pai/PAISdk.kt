/*
 * start stores the privacy controller, sets up the helpers with the context, loads the OAID only
 * when the controller allows it, then marks the SDK as started and tells the listener. factory
 * returns one fixed service whose only method builds bot chat widgets.
 */
package com.bytedance.sdk.pai

import android.app.Application
import android.content.Context
import com.bytedance.sdk.pai.model.PAIWidgetBotChatParams
import com.bytedance.sdk.pai.proguard.bot2.BotChatFragment
import com.bytedance.sdk.pai.proguard.device.OaidHelper
import com.bytedance.sdk.pai.utils.ActivityUtils
import com.bytedance.sdk.pai.utils.InnerManager

/** The SDK's entry: start it once, then build widgets through [factory]. */
object PAISdk {

    /** Told once whether [start] succeeded. */
    fun interface StartListener {
        fun onStartComplete(success: Boolean, message: String?)
    }

    /**
     * Volatile so that a start on one thread is seen by isStartSuccess on another.
     */
    @Volatile
    private var started = false

    /**
     * A subclass that overrides nothing, so every answer is the base class default.
     */
    private val allowAll = object : IPAIPrivacyController() {}

    /** The host's privacy answers, which the device helpers follow; all allowed without one. */
    @Volatile
    @JvmStatic
    var privacyController: IPAIPrivacyController = allowAll
        private set

    private val service = object : IPAIService {
        override fun createBotChat(params: PAIWidgetBotChatParams): IPAIWidget =
            BotChatFragment.createWidget(params)
    }

    @JvmStatic
    fun start(context: Context, controller: IPAIPrivacyController?, listener: StartListener?) {
        // A null controller resets to allow-all instead of keeping one from an earlier start.
        privacyController = controller ?: allowAll
        InnerManager.init(context)
        (context.applicationContext as? Application)?.let { ActivityUtils.init(it) }
        // Runs after the assignment, so it reads the controller that was just given.
        if (privacyController.isCanUseOAID()) {
            OaidHelper.loadOaid()
        }
        started = true
        // The listener gets true on the calling thread once the steps above return; a throw from
        // any of them skips both this and the started flag.
        listener?.onStartComplete(true, null)
    }

    @JvmStatic
    fun isStartSuccess(): Boolean = started

    @JvmStatic
    fun factory(): IPAIService = service
}
