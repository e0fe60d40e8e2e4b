/*
 * Stand-in for the common SDK's ad detector API (com.bytedance.sdk.commonsdk.api.detector_api,
 * not served by any registry here): the types DetectorServiceImpl and AdDetector name.
 */
package com.bytedance.sdk.commonsdk.api.detector_api;

import java.util.List;

public interface IPangrowthDetectorService {
    void registerAdObserver(IAdObserver observer);

    void unregisterAdObserver(IAdObserver observer);

    void registerIAPObserver(IIAPObserver observer);

    void unregisterIAPObserver(IIAPObserver observer);

    DetectResult<AdEvent> detectAd();

    void detectAdDelay(long delayMillis, IDetectCallback<DetectResult<AdEvent>> callback);

    List<IAPSdkEvent.IAPSdk> detectIAPSdk();

    void init(InitConfig config);
}
