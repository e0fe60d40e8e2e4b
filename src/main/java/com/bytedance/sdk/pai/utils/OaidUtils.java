package com.bytedance.sdk.pai.utils;

import com.bytedance.sdk.commonsdk.api.utils.SimpleSPUtils;

/**
 * Keeps the device's OAID in the "pai_device" store under "oaid".
 */
public final class OaidUtils {
    private OaidUtils() {
    }

    public static void handleOaid(String oaid) {
        // Each call replaces the stored value; a null oaid is passed through as is.
        SimpleSPUtils.getInstance("pai_device").put("oaid", oaid);
    }

    /** The stored OAID, or "" when none is. */
    public static String getOaid() {
        return SimpleSPUtils.getInstance("pai_device").getString("oaid");
    }
}
