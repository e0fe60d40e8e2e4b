package com.bytedance.sdk.pai.targetad;

/** What the host lets target ads read beyond the SDK's own privacy answers; each defaults to allowed. */
public abstract class PAITargetAdPrivacyController {

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseLocationState() {
        return true;
    }
}
