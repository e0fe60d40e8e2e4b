package com.bytedance.sdk.pai;

/** What the host app lets the SDK read from the device; each answer defaults to allowed. */
public abstract class IPAIPrivacyController {

    /**
     * The class is abstract with no abstract methods, so subclass it and override only the answers
     * to change.
     */
    public boolean isCanUseAndroidId() {
        return true;
    }

    public String getAndroidId() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseMac() {
        return true;
    }

    public boolean isCanUseOAID() {
        return true;
    }

    public boolean isCanUseICCID() {
        return true;
    }

    public boolean isCanUseSerialNumber() {
        return true;
    }
}
