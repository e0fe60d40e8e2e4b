/*
 * Stand-in for the target ad SDK (com.pangrowth.ad, not served by any registry here): the device
 * facts the host lets the ad SDK have.
 */
package com.pangrowth.ad.interfaces;

public interface ITargetAdPrivacyController {
    String getImei();

    String getImeiMd5();

    String getAndroidId();

    String getOaid();

    String getVendor();

    String getModel();

    String getUserAgent();

    int getScreenHeight();

    int getScreenWidth();

    String getWifiMac();

    String getMac();

    String getOsVersion();

    int getCarrier();

    Integer getCpuNum();

    Integer getAuthStatus();

    int getType();

    String getLanguage();

    String getRomVersion();

    String getPhoneName();

    String getUuid();

    String getLocalTzName();

    String getOs();

    String getSysCompilingTime();
}
