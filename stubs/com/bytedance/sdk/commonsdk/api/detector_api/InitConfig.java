/*
 * Stand-in for the common SDK's ad detector API (com.bytedance.sdk.commonsdk.api.detector_api,
 * not served by any registry here): the types DetectorServiceImpl and AdDetector name.
 */
package com.bytedance.sdk.commonsdk.api.detector_api;

import android.content.Context;

import java.util.List;

public class InitConfig {
    private final Context context;
    private final List<AdActInfo> adActInfos;

    public InitConfig(Context context, List<AdActInfo> adActInfos) {
        this.context = context;
        this.adActInfos = adActInfos;
    }

    public Context getContext() {
        return context;
    }

    public List<AdActInfo> getAdActInfos() {
        return adActInfos;
    }
}
