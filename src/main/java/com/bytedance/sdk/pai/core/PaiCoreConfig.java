package com.bytedance.sdk.pai.core;

/** Settings of the SDK core that its events carry. */
public final class PaiCoreConfig {
    /** The host app's site id at the SDK's server; empty until one is given. */
    public static String siteId = "";
    /** The host app's app id at the SDK's server; empty until one is given. */
    public static String appId = "";
    /** The developer's debug flag. */
    public static boolean debug;

    /**
     * There are no instances, and the fields are global and shared by every caller.
     */
    private PaiCoreConfig() {
    }
}
