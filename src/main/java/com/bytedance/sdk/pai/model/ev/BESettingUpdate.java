package com.bytedance.sdk.pai.model.ev;

import com.bytedance.sdk.pai.proguard.event.EventBuilder;

/**
 * The "setting_update" event, sent when new settings arrive.
 */
public final class BESettingUpdate {
    /**
     * Never instantiated; only build() is used.
     */
    private BESettingUpdate() {
    }

    public static EventBuilder build() {
        return EventBuilder.create("", "setting_update", null);
    }
}
