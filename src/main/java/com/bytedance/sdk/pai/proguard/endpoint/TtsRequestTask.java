package com.bytedance.sdk.pai.proguard.endpoint;

import com.bytedance.sdk.pai.model.RetryConfig;
import com.bytedance.sdk.pai.proguard.net.NetworkClient;

import okhttp3.Request;

/**
 * Opens a speech session's socket on the SDK's client, and opens it again with a fresh listener
 * when the session asks for a retry, as long as the retry config allows one more.
 */
public class TtsRequestTask {
    private final Request request;
    private final RetryConfig retryConfig;
    private TtsWebSocketClient client;
    private int retryCount = 0;

    public TtsRequestTask(Request request, TtsWebSocketClient client, RetryConfig retryConfig) {
        this.request = request;
        this.client = client;
        this.retryConfig = retryConfig;
    }

    public void start() {
        // Each start opens a new socket on the shared client, with the listener set most recently.
        NetworkClient.getInstance().getOkHttpClient().newWebSocket(request, client);
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** Whether a session that got this event code may try again. */
    public boolean shouldRetry(int event) {
        // Without a retry config there is never a retry. With maxRetries 2, retries 1 and 2 are
        // allowed and a third is not.
        return retryConfig != null && retryCount < retryConfig.getMaxRetries();
    }

    public void retry(int event, TtsWebSocketClient newClient) {
        // The count rises before the new socket opens, so the next shouldRetry counts this
        // attempt.
        retryCount++;
        client = newClient;
        start();
    }
}
