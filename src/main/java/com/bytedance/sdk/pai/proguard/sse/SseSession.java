package com.bytedance.sdk.pai.proguard.sse;

import okhttp3.Request;

/** One open server-sent-event stream. */
public interface SseSession {
    Request request();

    /**
     * May be called before the stream opens or after it ends.
     */
    void cancel();
}
