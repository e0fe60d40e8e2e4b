package com.welsalia.common.util

import com.welsalia.common.net.AhzyApi

/**
 * The app's config values from the server, fetched once by [loadConfig] and kept for the run.
 * Until then every switch reads as off and the theme as light.
 */
object ColorUtil {

    /**
     * Volatile, so a config stored by loadConfig on one thread is seen by readers on other
     * threads.
     */
    @Volatile
    internal var config: Map<String, String>? = null
        private set

    /** Fetches the config unless it is kept already; throws when the server can't be reached */
    suspend fun loadConfig(api: AhzyApi): Map<String, String> =
        config ?: api.getConfig().also { config = it }

    fun getConfigValue(key: String): String? = config?.get(key)

    /**
     * Only the exact string 1 is on; a missing key or any other value is off.
     */
    private fun isOn(key: String) = getConfigValue(key) == "1"

    /**
     * Anything but dark, a missing theme included, counts as light; the two theme checks always
     * disagree.
     */
    fun isLightTheme(): Boolean = getConfigValue("theme") != "dark"

    fun isDarkTheme(): Boolean = getConfigValue("theme") == "dark"

    fun shouldSecureScreen(): Boolean = isOn("secure_screen")

    /** While the app is under store review, VIP-only parts are open to all */
    fun isAuditing(): Boolean = isOn("auditing")

    fun isAccountEnabled(): Boolean = isOn("account_enabled")

    fun isReportEnabled(): Boolean = isOn("report_enabled")
}
