package com.welsalia.wechatloginpay

import android.app.Activity
import logging.Logger

/**
 * Takes the intents that WeChat sends to the app's wxapi entry activities. Stand-in: WeChat (its
 * SDK and app) is not available here, so no sign-in or payment answer ever arrives; each entry
 * intent counts as "not signed in / not paid" and its activity closes.
 */
class WeChatEntryHandler private constructor() {

    fun handle(activity: Activity) {
        Logger.log("WeChat entry ${activity.javaClass.simpleName}: not signed in / not paid")
        // Every entry activity closes right after the log line, whatever its intent holds.
        activity.finish()
    }

    companion object {
        /**
         * One shared handler, made on first use.
         */
        val instance: WeChatEntryHandler by lazy { WeChatEntryHandler() }
    }
}
