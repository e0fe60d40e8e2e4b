/*
 * Wraps OkHttp's WebSocketListener so that a speech socket's callbacks go to a replaceable session
 * listener and can be cut off. Each callback reads the current target once and forwards to it only
 * if the client is still enabled and a listener is set; otherwise the event is dropped. Text
 * frames are forwarded as UTF-8 bytes, so the session listener sees every frame through the binary
 * onMessage.
 */
package com.bytedance.sdk.pai.proguard.endpoint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * A speech socket's listener that forwards to the session's listener until it is retired
 * (setRetryEnabled(false) when the session retries on a new socket): then the old socket's
 * late callbacks are dropped.
 */
public class TtsWebSocketClient extends WebSocketListener {
    /**
     * Volatile because OkHttp calls back on its own thread while the session sets or retires the
     * listener elsewhere.
     */
    private volatile WebSocketListener listener;
    private volatile boolean enabled = true;

    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    public void setRetryEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Null when retired or before any listener is set, so such callbacks are dropped.
     */
    private WebSocketListener target() {
        return enabled ? listener : null;
    }

    @Override
    public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
        // Read once so that the null check and the call use the same listener, even if it changes
        // meanwhile.
        WebSocketListener current = target();
        if (current != null) current.onOpen(webSocket, response);
    }

    @Override
    public void onMessage(@NonNull WebSocket webSocket, @NonNull ByteString bytes) {
        WebSocketListener current = target();
        if (current != null) current.onMessage(webSocket, bytes);
    }

    @Override
    public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
        WebSocketListener current = target();
        if (current != null) current.onMessage(webSocket, ByteString.encodeUtf8(text));
    }

    @Override
    public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        WebSocketListener current = target();
        if (current != null) current.onClosing(webSocket, code, reason);
    }

    @Override
    public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        WebSocketListener current = target();
        if (current != null) current.onClosed(webSocket, code, reason);
    }

    @Override
    public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, @Nullable Response response) {
        WebSocketListener current = target();
        if (current != null) current.onFailure(webSocket, t, response);
    }
}
