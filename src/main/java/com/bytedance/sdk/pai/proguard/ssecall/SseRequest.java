/*
 * Wraps one OkHttp EventSource and relays its events to an SseListener, passing itself as the
 * session so the listener can read the request or cancel. cancel has nothing to stop until connect
 * has created the source. Because every event goes through the same main-looper handler, the
 * listener runs on one thread and never overlaps itself.
 */
package com.bytedance.sdk.pai.proguard.ssecall;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.pai.proguard.net.NetworkClient;
import com.bytedance.sdk.pai.proguard.sse.SseListener;
import com.bytedance.sdk.pai.proguard.sse.SseSession;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

/**
 * A server-sent-event request over okhttp-sse. Its listener's methods are posted to the main
 * thread in the order the events arrive, so the chat's state is only touched there.
 */
public class SseRequest implements SseSession {
    private final Request request;
    private final SseListener listener;
    /**
     * Volatile because connect and cancel may run on different threads.
     */
    private volatile EventSource eventSource;

    public SseRequest(Request request, SseListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void connect(OkHttpClient client) {
        eventSource = EventSources.createFactory(client).newEventSource(request, new EventSourceListener() {
            @Override
            public void onOpen(@NonNull EventSource source, @NonNull Response response) {
                post(() -> listener.onOpen(SseRequest.this, response));
            }

            @Override
            public void onEvent(@NonNull EventSource source, @Nullable String id, @Nullable String type,
                                @NonNull String data) {
                // A null type means the event had no "event:" field, and "message" is the SSE
                // default type for that case.
                String eventType = type != null ? type : "message";
                post(() -> listener.onEvent(SseRequest.this, id, eventType, data));
            }

            @Override
            public void onClosed(@NonNull EventSource source) {
                post(() -> listener.onClosed(SseRequest.this));
            }

            @Override
            public void onFailure(@NonNull EventSource source, @Nullable Throwable t, @Nullable Response response) {
                // Either t or response may be null, and both are passed on unchanged.
                post(() -> listener.onFailure(SseRequest.this, t, response));
            }
        });
    }

    private static void post(Runnable runnable) {
        NetworkClient.getInstance().getMainHandler().post(runnable);
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public void cancel() {
        // A local copy makes the null check and the cancel use the same source even if connect
        // assigns the field meanwhile.
        EventSource source = eventSource;
        if (source != null) {
            source.cancel();
        }
    }
}
