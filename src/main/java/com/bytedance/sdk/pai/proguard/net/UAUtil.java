package com.bytedance.sdk.pai.proguard.net;

/** The system's default HTTP user agent. */
public final class UAUtil {
    private UAUtil() {
    }

    /** The http.agent property that the platform sets, or "" without it. */
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }
}
