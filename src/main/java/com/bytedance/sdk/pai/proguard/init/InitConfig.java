package com.bytedance.sdk.pai.proguard.init;

/**
 * The SDK's init settings from the server's ad config.
 */
public class InitConfig {
    /**
     * Plain public fields filled from the ad config; any field the config does not set stays null.
     */
    public String appId;
    public String siteId;
    public String partner;
    public String secureKeyAi;
}
