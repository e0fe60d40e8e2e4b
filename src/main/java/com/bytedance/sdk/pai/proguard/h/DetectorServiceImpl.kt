/*
 * Gates ad detection on init: before init, ad observer registration is ignored and ad detection
 * fails with code 10001, and after init these calls are forwarded to AdDetector. IAP detection has
 * no such gate and goes straight to IapEventProvider. IAP observers are kept in a local list.
 */
package com.bytedance.sdk.pai.proguard.h

import com.bytedance.sdk.commonsdk.api.detector_api.AdEvent
import com.bytedance.sdk.commonsdk.api.detector_api.DetectResult
import com.bytedance.sdk.commonsdk.api.detector_api.IAPSdkEvent
import com.bytedance.sdk.commonsdk.api.detector_api.IAdObserver
import com.bytedance.sdk.commonsdk.api.detector_api.IDetectCallback
import com.bytedance.sdk.commonsdk.api.detector_api.IIAPObserver
import com.bytedance.sdk.commonsdk.api.detector_api.IPangrowthDetectorService
import com.bytedance.sdk.commonsdk.api.detector_api.InitConfig
import com.bytedance.sdk.pai.proguard.i.AdDetector
import com.bytedance.sdk.pai.proguard.j.IapEventProvider

class DetectorServiceImpl : IPangrowthDetectorService {

    /**
     * Because init sets this after detector.init returns, a thread that reads true also sees the
     * detector's lifecycle callbacks installed.
     */
    @Volatile
    private var initialized = false

    private var config: InitConfig? = null

    private val observers = mutableListOf<IIAPObserver>()
    private val detector = AdDetector()
    private val iapProvider = IapEventProvider()

    override fun registerAdObserver(observer: IAdObserver) {
        if (!initialized) {
            return
        }
        detector.registerObserver(observer)
    }

    override fun unregisterAdObserver(observer: IAdObserver) {
        if (!initialized) {
            return
        }
        detector.unregisterObserver(observer)
    }

    override fun registerIAPObserver(observer: IIAPObserver) {
        observers.add(observer)
    }

    override fun unregisterIAPObserver(observer: IIAPObserver) {
        observers.remove(observer)
    }

    override fun detectAd(): DetectResult<AdEvent> {
        if (!initialized) {
            return DetectResult(false, 10001, null)
        }
        return detector.detectCurrentAd()
    }

    override fun detectAdDelay(delayMillis: Long, callback: IDetectCallback<DetectResult<AdEvent>>) {
        if (!initialized) {
            // Failure is reported at once on the caller's thread, without waiting for the delay.
            callback.onFail(10001, "")
            return
        }
        detector.detectAdDelayed(delayMillis, callback)
    }

    override fun detectIAPSdk(): List<IAPSdkEvent.IAPSdk> {
        return iapProvider.detect()
    }

    override fun init(config: InitConfig) {
        this.config = config
        detector.init(config)
        // Set only after detector.init, so gated calls never reach a detector without callbacks. A
        // repeated init passes the new config down again.
        initialized = true
    }
}
