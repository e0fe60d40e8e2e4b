package com.bytedance.sdk.pai.model;

/** How many times a failed call is tried again (0: once only). */
public class RetryConfig {
    private final int maxRetries;

    /**
     * Not checked, so a negative count is kept as given.
     */
    public RetryConfig(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public int getMaxRetries() {
        return maxRetries;
    }
}
