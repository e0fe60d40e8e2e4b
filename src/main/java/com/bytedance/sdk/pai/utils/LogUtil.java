package com.bytedance.sdk.pai.utils;

import android.util.Log;

/** The SDK's log lines, tagged "PAI-" plus the caller's tag. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        // String.valueOf makes a null message log as the text "null".
        Log.i("PAI-" + tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        // Same level as log.
        Log.i("PAI-" + tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d("PAI-" + tag, String.valueOf(msg));
    }
}
