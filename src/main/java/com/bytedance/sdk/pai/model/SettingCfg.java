package com.bytedance.sdk.pai.model;

import org.json.JSONObject;

/**
 * One settings snapshot: the features config and the raw "retry" object, each null when absent.
 */
public class SettingCfg {
    /**
     * Both sections start null, and a snapshot that sets neither returns null from each getter.
     */
    private FeaturesCfg featuresCfg;
    private JSONObject retryCfg;

    public FeaturesCfg getFeaturesCfg() {
        return featuresCfg;
    }

    public void setFeaturesCfg(FeaturesCfg featuresCfg) {
        this.featuresCfg = featuresCfg;
    }

    public JSONObject getRetryCfg() {
        return retryCfg;
    }

    public void setRetryCfg(JSONObject retryCfg) {
        this.retryCfg = retryCfg;
    }
}
