/*
 * Reports enabled when the settings' didDegrade equals 1, or when setForceEnabled(true) has set
 * the in-memory override flag.
 */
package com.bytedance.sdk.pai.proguard.settings

import com.bytedance.sdk.pai.proguard.settings2.SettingsManager
import kotlin.jvm.JvmStatic

object SettingGate {

    private var forceEnabled = false

    @JvmStatic
    fun setForceEnabled(enabled: Boolean) {
        forceEnabled = enabled
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return SettingsManager.getInstance().didDegrade == 1 || forceEnabled
    }
}
