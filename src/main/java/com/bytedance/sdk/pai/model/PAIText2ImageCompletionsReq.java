package com.bytedance.sdk.pai.model;

/** A text-to-image request: prompt, style and size, and its retry config. */
public class PAIText2ImageCompletionsReq {
    private final Config config;
    private final RetryConfig retryConfig;

    /**
     * Neither argument is checked, so a null config or retry config is kept as given.
     */
    public PAIText2ImageCompletionsReq(Config config, RetryConfig retryConfig) {
        this.config = config;
        this.retryConfig = retryConfig;
    }

    public Config getConfig() {
        return config;
    }

    public RetryConfig getRetryConfig() {
        return retryConfig;
    }

    public static class Config {
        public final String prompt;
        public final String styleId;
        public final int width;
        public final int height;

        public Config(String prompt, String styleId, int width, int height) {
            this.prompt = prompt;
            this.styleId = styleId;
            this.width = width;
            this.height = height;
        }

        /** A blank prompt or a size that is not positive cannot be drawn. */
        public boolean isParamIllegal() {
            // trim() makes a whitespace-only prompt count as blank. styleId is not checked, so a
            // null style passes.
            return prompt == null || prompt.trim().isEmpty() || width <= 0 || height <= 0;
        }
    }
}
