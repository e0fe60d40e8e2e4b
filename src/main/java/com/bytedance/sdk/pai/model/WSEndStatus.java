package com.bytedance.sdk.pai.model;

/** How a speech session ended: 10000 complete, 10001 closed, 10003 cancelled, 10004 aborted. */
public class WSEndStatus {
    private final int code;

    /**
     * Any int is accepted, so codes other than the four named ones are kept as given.
     */
    public WSEndStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
