package com.bytedance.sdk.pai.proguard.privacy;

/**
 * A privacy switch that can be read and turned on.
 */
public interface PrivacyFlagProvider {
    boolean isEnabled();

    /**
     * Nothing here turns the switch back off.
     */
    void enable();
}
