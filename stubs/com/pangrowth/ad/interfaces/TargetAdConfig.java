/*
 * Stand-in for the target ad SDK (com.pangrowth.ad, not served by any registry here): what the host
 * hands the ad SDK at init.
 */
package com.pangrowth.ad.interfaces;

import org.json.JSONObject;

import okhttp3.OkHttpClient;

public interface TargetAdConfig {
    String getAppId();

    OkHttpClient getOkHttpClient();

    boolean isDebug();

    boolean isAppForeground();

    void track(String event, JSONObject params);

    ITargetAdPrivacyController privacyController();
}
