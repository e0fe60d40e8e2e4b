/*
 * Stand-in for the TopOn ad SDK (com.anythink, not served by any registry here); this class has
 * no counterpart in the SDK. Every ad callback goes through post(), on the main thread, and a
 * test sets failLoads to make every later load report a load error.
 */
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

public final class ATStandIn {

    /** Set only by tests: while true, each load reports a load error instead of an ad. */
    public static volatile boolean failLoads = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ATStandIn() {
    }

    public static void post(Runnable callback) {
        MAIN.post(callback);
    }

    public static AdError loadError(String placementId) {
        return new AdError("4001", "stand-in load failure for " + placementId);
    }
}
