package com.bytedance.sdk.pai.model.tts;

import com.bytedance.sdk.pai.interfaces.IPAITTSConfig;
import com.bytedance.sdk.pai.model.RetryConfig;

import org.json.JSONObject;

/**
 * What every speech session's config carries: the voice params sent with the text, the audio
 * encoding, whether to play it, and the retry config.
 */
public abstract class BaseTTSConfig implements IPAITTSConfig {
    private final JSONObject params;
    private final String encoding;
    private final boolean autoPlay;
    private final RetryConfig retryConfig;

    /**
     * Package-private, so only configs in this package extend it. encoding and retryConfig are
     * kept even when null.
     */
    BaseTTSConfig(JSONObject params, String encoding, boolean autoPlay, RetryConfig retryConfig) {
        // A null params becomes an empty object, so getParams never returns null.
        this.params = params != null ? params : new JSONObject();
        this.encoding = encoding;
        this.autoPlay = autoPlay;
        this.retryConfig = retryConfig;
    }

    public JSONObject getParams() {
        return params;
    }

    public String getEncoding() {
        return encoding;
    }

    public boolean getAutoPlay() {
        return autoPlay;
    }

    public RetryConfig getRetryConfig() {
        return retryConfig;
    }
}
