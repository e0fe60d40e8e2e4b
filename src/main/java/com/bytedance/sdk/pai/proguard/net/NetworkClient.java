package com.bytedance.sdk.pai.proguard.net;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The SDK's one HTTP client, the main-thread handler its results come back on, common params. */
public final class NetworkClient {
    /**
     * Double-checked locking; volatile so no thread sees a half-built instance.
     */
    private static volatile NetworkClient instance;

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            // A streamed answer may pause between pieces longer than a plain call would take.
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper, so everything posted here runs on the UI thread in posting order.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private NetworkClient() {
    }

    public static NetworkClient getInstance() {
        if (instance == null) {
            synchronized (NetworkClient.class) {
                if (instance == null) {
                    instance = new NetworkClient();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /** Parameters every request carries: SDK version and platform. */
    public static Map<String, String> commonParams() {
        // Insertion-ordered, so the query string lists these parameters in this order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("sdk_version", "1.0.6.0");
        params.put("os", "android");
        // String.valueOf turns a null field into "null" instead of failing.
        params.put("os_version", String.valueOf(Build.VERSION.RELEASE));
        params.put("device_model", String.valueOf(Build.MODEL));
        return params;
    }
}
