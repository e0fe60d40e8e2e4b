/*
 * Exposes SettingGate as a PrivacyFlagProvider: isEnabled reads the gate and enable forces it on,
 * with no way to turn it off through this adapter.
 */
package com.bytedance.sdk.pai.proguard.device;

import com.bytedance.sdk.pai.proguard.settings.SettingGate;
import com.bytedance.sdk.pai.proguard.privacy.PrivacyFlagProvider;

public class PaiFlagAdapter implements PrivacyFlagProvider {

    @Override
    public boolean isEnabled() {
        return SettingGate.isEnabled();
    }

    @Override
    public void enable() {
        SettingGate.setForceEnabled(true);
    }
}
