package com.bytedance.sdk.pai.model.tts;

import com.bytedance.sdk.pai.model.RetryConfig;

import org.json.JSONObject;

/**
 * A speech session that sends its whole text in one call and receives all its audio in the answer.
 */
public class DirectIOTTSConfig extends BaseTTSConfig {
    /**
     * Adds nothing of its own; a null params still becomes an empty object in the base.
     */
    public DirectIOTTSConfig(JSONObject params, String encoding, boolean autoPlay, RetryConfig retryConfig) {
        super(params, encoding, autoPlay, retryConfig);
    }
}
