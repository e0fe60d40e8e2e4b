/*
 * Holds a process-wide, copy-on-write list of settings-update listeners, to which register adds
 * each listener once; a listener equal to one already held is ignored.
 */
package com.bytedance.sdk.pai.proguard.settingcenter;

import com.bytedance.sdk.djx.setting.OnSettingsUpdateListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners that want the SDK's settings updates.
 */
public final class SettingsCenter {
    private static final CopyOnWriteArrayList<OnSettingsUpdateListener> LISTENERS = new CopyOnWriteArrayList<>();

    private SettingsCenter() {
    }

    public static void register(OnSettingsUpdateListener listener) {
        LISTENERS.addIfAbsent(listener);
    }
}
