/*
 * Builds an InitConfig from a server reply by reading app_id, site_id, partner and secure_key_ai
 * out of its nested "init" object; a null reply gives null instead of a config.
 */
package com.bytedance.sdk.pai.proguard.adconfig;

import com.bytedance.sdk.pai.proguard.init.InitConfig;
import com.bytedance.sdk.pai.proguard.net.ApiHosts;
import com.bytedance.sdk.pai.utils.JSON;

import org.json.JSONObject;

/**
 * 解析出ad config
 */
public class AdConfigParser {

    /**
     * Evaluated once, when the class is initialized, so a later change in what ApiHosts.getBaseUrl
     * returns does not reach this constant.
     */
    public static final String adConfigUrl = ApiHosts.getBaseUrl() + "/app/ad_config";

    /**
     * @param data { init: {app_id, site_id, partner, secure_key_ai}}
     *
     */
    public static InitConfig parseConfig(JSONObject data) {
        if (data == null) {
            return null;
        }

        // Any non-null input yields a config, whose four fields hold whatever the JSON helpers
        // return for the "init" object.
        InitConfig config = new InitConfig();
        JSONObject adConfig = JSON.getJsonObject(data, "init");
        config.appId = JSON.getString(adConfig, "app_id");
        config.siteId = JSON.getString(adConfig, "site_id");
        config.partner = JSON.getString(adConfig, "partner");
        config.secureKeyAi = JSON.getString(adConfig, "secure_key_ai");
        return config;
    }
}
