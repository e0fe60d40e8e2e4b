package com.welsalia.common.util

/** Reads the server's config values that ColorUtil keeps */
object PopbillUtils {

    /** Whether the config has come from the server yet */
    fun isAvailable(): Boolean = ColorUtil.config != null

    /**
     * Null until the config is loaded, and also when the key is absent.
     */
    fun getString(key: String): String? = ColorUtil.getConfigValue(key)
}
