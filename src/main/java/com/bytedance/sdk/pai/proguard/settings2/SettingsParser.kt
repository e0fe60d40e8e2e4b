package com.bytedance.sdk.pai.proguard.settings2

import com.bytedance.sdk.pai.model.FeaturesCfg
import com.bytedance.sdk.pai.utils.JSON
import org.json.JSONObject

/**
 * Reads the settings JSON: "features" {did_degrade, ws_interval_time} and the "retry" object.
 */
object SettingsParser {

    /** Null when there is no features object; a missing interval stays 60. */
    fun parseFeatures(json: JSONObject?): FeaturesCfg? {
        // A null object gives null rather than defaults, so callers can tell the features were
        // absent.
        json ?: return null
        return FeaturesCfg().apply {
            didDegrade = json.optInt("did_degrade", 0)
            // A present but non-numeric value also falls back to the default, since optInt returns
            // it when conversion fails.
            wsIntervalTime = json.optInt("ws_interval_time", 60)
        }
    }

    fun parseRetry(json: JSONObject?): JSONObject? = JSON.getJsonObject(json, "retry")
}
