package com.bytedance.sdk.pai.utils;

import oaid.OaidListener;

/**
 * Hands out the device's OAID. No OAID provider (the phone makers' MSA service) is on this
 * device, so a request is answered with an empty id.
 */
public final class DeviceIdManager {
    private static final DeviceIdManager INSTANCE = new DeviceIdManager();

    public static DeviceIdManager getInstance() {
        return INSTANCE;
    }

    public void requestOaid(OaidListener listener) {
        // Answers at once on the caller's thread, before requestOaid returns.
        listener.onOaidLoaded(new OaidListener.Oaid(""));
    }
}
