package com.bytedance.sdk.pai.model.ad;

/** What an app ad must disclose about the app it offers. */
public class PAIComplianceInfo {
    /**
     * Public fields, each null until set.
     */
    public String appName;
    public String appVersion;
    public String developersName;
    public String permissions;
    public String privacyPolicyUrl;
    public String descUrl;
}
