/*
 * Adapts the host SDK's settings, network client, event pipeline and device utilities to the
 * TargetAdConfig interface that the target ad SDK reads from. TargetAdSdkProxy builds one of these
 * per init call and passes it in. The only state the config holds is the privacy controller, which
 * gates the reading of MAC addresses. Every getter calls through to the shared utilities on each
 * request, so later changes to the debug flag, foreground state or network type show up on the
 * next call.
 */
package com.bytedance.sdk.pai.proguard.targetad

import okhttp3.OkHttpClient
import com.bytedance.sdk.pai.core.PaiCoreConfig
import com.bytedance.sdk.pai.proguard.net.NetworkClient
import com.bytedance.sdk.pai.proguard.net.UAUtil
import com.bytedance.sdk.pai.utils.LogUtil
import com.bytedance.sdk.pai.proguard.debug.DebugController
import com.bytedance.sdk.pai.proguard.settings.IdUtils
import com.bytedance.sdk.pai.proguard.event.EventBuilder
import com.bytedance.sdk.pai.targetad.PAITargetAdPrivacyController
import com.bytedance.sdk.pai.utils.ActivityUtils
import com.bytedance.sdk.pai.utils.DeviceUtils
import com.bytedance.sdk.pai.utils.InnerManager
import com.bytedance.sdk.pai.utils.ScreenUtils
import com.pangrowth.ad.interfaces.ITargetAdPrivacyController
import com.pangrowth.ad.interfaces.TargetAdConfig
import org.json.JSONObject

/**
 * The controller comes from the host app and decides whether Wi-Fi and location state may be used
 * when MAC addresses are read.
 */
class PrivacyTargetAdConfig(val controller: PAITargetAdPrivacyController) : TargetAdConfig {

    override fun getAppId(): String {
        return PaiCoreConfig.appId
    }

    override fun getOkHttpClient(): OkHttpClient {
        return NetworkClient.getInstance().okHttpClient
    }

    override fun isDebug(): Boolean {
        // Debug mode is on if either the static core config flag or the runtime debug switch is
        // set, so either source alone is enough.
        return PaiCoreConfig.debug || DebugController.instance.isDebugEnabled
    }

    override fun isAppForeground(): Boolean {
        return ActivityUtils.isForeground()
    }

    override fun track(event: String, params: JSONObject) {
        LogUtil.log("TargetAd", "track: $event, $params")
        // Each tracked event is logged, then every key of params is copied into a new event and
        // sent through the host SDK's own event pipeline.
        EventBuilder.create("", event, null).putAll(params).send()
    }

    override fun privacyController(): ITargetAdPrivacyController {
        // A new anonymous object is built on each call; it captures the outer controller, so the
        // permission checks below read the controller's current answers each time.
        return object : ITargetAdPrivacyController {
            override fun getImei(): String {
                return IdUtils.getImei()
            }

            override fun getImeiMd5(): String {
                return ""
            }

            override fun getAndroidId(): String {
                return DeviceUtils.getAndroidId()
            }

            override fun getOaid(): String {
                return DeviceUtils.getOaid()
            }

            override fun getVendor(): String {
                return DeviceUtils.getVendor()
            }

            override fun getModel(): String {
                return DeviceUtils.getModel()
            }

            override fun getUserAgent(): String {
                return UAUtil.getUserAgent()
            }

            override fun getScreenHeight(): Int {
                return ScreenUtils.getScreenHeight(InnerManager.getContext())
            }

            override fun getScreenWidth(): Int {
                return ScreenUtils.getScreenWidth(InnerManager.getContext())
            }

            override fun getWifiMac(): String {
                // Both Wi-Fi and location permission answers are passed through, while getMac
                // below passes only the Wi-Fi one; IdUtils decides what to return when they are
                // denied.
                return IdUtils.getWifiMac(
                    controller.isCanUseWifiState(),
                    controller.isCanUseLocationState()
                )
            }

            override fun getMac(): String {
                return IdUtils.getMacAddress(controller.isCanUseWifiState())
            }

            override fun getOsVersion(): String {
                return DeviceUtils.getSystemVersion()
            }

            // Maps the mobile network code to the carrier type
            override fun getCarrier(): Int {
                try {
                    // MNC values such as "01" parse to 1 and give 2, and "11" gives 3; unlisted
                    // codes give 0, and a non-numeric or empty MNC throws NumberFormatException,
                    // which also gives 0.
                    return when(Integer.parseInt(IdUtils.getMNC())) {
                        0, 2, 7 -> 1
                        3, 5, 11 -> 3
                        1, 6, 9 -> 2
                        else -> 0
                    }
                } catch (e: NumberFormatException) {
                    return 0
                }
            }

            override fun getCpuNum(): Int? {
                return null
            }

            override fun getAuthStatus(): Int? {
                return null
            }

            override fun getType(): Int {
                return DeviceUtils.getNetworkType(InnerManager.getContext())
            }

            override fun getLanguage(): String {
                return ""
            }

            override fun getRomVersion(): String {
                return ""
            }

            override fun getPhoneName(): String {
                return ""
            }

            override fun getUuid(): String {
                return ""
            }

            override fun getLocalTzName(): String {
                return "Asia/Shanghai"
            }

            override fun getOs(): String {
                return "Android"
            }

            override fun getSysCompilingTime(): String {
                return IdUtils.getCompilingTime()
            }

        }
    }

}
