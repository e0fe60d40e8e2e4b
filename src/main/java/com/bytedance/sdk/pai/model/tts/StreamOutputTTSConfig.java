package com.bytedance.sdk.pai.model.tts;

import com.bytedance.sdk.pai.model.RetryConfig;

import org.json.JSONObject;

/**
 * A speech session that sends its whole text once and receives the audio in pieces.
 */
public class StreamOutputTTSConfig extends BaseTTSConfig {
    /**
     * Adds only the session type; every setting goes to BaseTTSConfig unchanged.
     */
    public StreamOutputTTSConfig(JSONObject params, String encoding, boolean autoPlay, RetryConfig retryConfig) {
        super(params, encoding, autoPlay, retryConfig);
    }
}
