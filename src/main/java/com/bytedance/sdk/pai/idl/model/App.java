package com.bytedance.sdk.pai.idl.model;

/** The host app in a target ad request. */
public class App {
    /**
     * These are plain fields with no key annotations, filled in by the caller.
     */
    public String apkSign;
    public String packageName;
    public String version;
    public boolean isPaidApp;
    public int personalAdsType;
}
