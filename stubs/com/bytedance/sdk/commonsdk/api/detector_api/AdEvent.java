/*
 * Stand-in for the common SDK's ad detector API (com.bytedance.sdk.commonsdk.api.detector_api,
 * not served by any registry here): the types DetectorServiceImpl and AdDetector name.
 */
package com.bytedance.sdk.commonsdk.api.detector_api;

import android.os.Bundle;

public class AdEvent {
    public final AdEventType type;
    public final int adType;
    public final Bundle extra;

    public AdEvent(AdEventType type, int adType, Bundle extra) {
        this.type = type;
        this.adType = adType;
        this.extra = extra;
    }
}
