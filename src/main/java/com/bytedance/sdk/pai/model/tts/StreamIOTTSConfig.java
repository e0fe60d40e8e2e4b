package com.bytedance.sdk.pai.model.tts;

import com.bytedance.sdk.pai.model.RetryConfig;

import org.json.JSONObject;

/**
 * A two-way speech session: texts go out one by one on the socket and the audio comes back in
 * pieces, until the caller finishes it.
 */
public class StreamIOTTSConfig extends BaseTTSConfig {
    /**
     * Adds only the session type; every setting goes to BaseTTSConfig unchanged.
     */
    public StreamIOTTSConfig(JSONObject params, String encoding, boolean autoPlay, RetryConfig retryConfig) {
        super(params, encoding, autoPlay, retryConfig);
    }
}
