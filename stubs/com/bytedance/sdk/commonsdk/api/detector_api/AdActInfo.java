/*
 * Stand-in for the common SDK's ad detector API (com.bytedance.sdk.commonsdk.api.detector_api,
 * not served by any registry here): the types DetectorServiceImpl and AdDetector name.
 */
package com.bytedance.sdk.commonsdk.api.detector_api;

public class AdActInfo {
    private final String actNameRegex;
    private final int adType;

    public AdActInfo(String actNameRegex, int adType) {
        this.actNameRegex = actNameRegex;
        this.adType = adType;
    }

    public String getActNameRegex() {
        return actNameRegex;
    }

    public int getAdType() {
        return adType;
    }
}
