/*
 * Tells the bot SDK which device identifiers it may collect. All six permission checks return
 * false.
 */
package com.jalmemex.module.ai_bot

import com.bytedance.sdk.pai.IPAIPrivacyController
import unnamed.AppInfoHolder

class PrivacyController : IPAIPrivacyController() {
    override fun isCanUseAndroidId(): Boolean {
        return false
    }

    override fun getAndroidId(): String? {
        // Still returns the stored Android ID, or an empty string when none is held, even though
        // isCanUseAndroidId denies its use.
        return AppInfoHolder.androidId.value ?: ""
    }

    override fun isCanUsePhoneState(): Boolean {
        return false
    }

    override fun isCanUseMac(): Boolean {
        return false
    }

    override fun isCanUseOAID(): Boolean {
        return false
    }

    override fun isCanUseICCID(): Boolean {
        return false
    }

    override fun isCanUseSerialNumber(): Boolean {
        return false
    }
}
