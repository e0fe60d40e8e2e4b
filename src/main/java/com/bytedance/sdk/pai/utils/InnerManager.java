package com.bytedance.sdk.pai.utils;

import android.content.Context;

/** The host app's context, kept from PAISdk.start for the SDK's helpers. */
public final class InnerManager {
    private static volatile Context context;

    private InnerManager() {
    }

    public static void init(Context host) {
        // Keeps the application context, never the caller's Activity, so no screen is held past
        // its life.
        context = host.getApplicationContext();
    }

    /**
     * Null until init has run.
     */
    public static Context getContext() {
        return context;
    }
}
