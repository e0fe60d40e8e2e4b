package com.bytedance.sdk.pai.proguard.sse;

import okhttp3.Response;

/** The events of one stream, each called on the main thread; every method does nothing here. */
public abstract class SseListener {
    /**
     * Subclasses override only the events they need.
     */
    public void onOpen(SseSession session, Response response) {
    }

    /** One event: its id, its type ("message" when the server named none) and its data. */
    public void onEvent(SseSession session, String id, String type, String data) {
    }

    public void onClosed(SseSession session) {
    }

    /**
     * t and response may each be null, as the OkHttp listener allows.
     */
    public void onFailure(SseSession session, Throwable t, Response response) {
    }
}
