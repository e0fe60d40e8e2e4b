/*
 * Stand-in for the common SDK's ad detector API (com.bytedance.sdk.commonsdk.api.detector_api,
 * not served by any registry here): the types DetectorServiceImpl and AdDetector name.
 */
package com.bytedance.sdk.commonsdk.api.detector_api;

public interface IAdObserver {
    void onAdEvent(AdEvent event);
}
