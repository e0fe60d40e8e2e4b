package com.bytedance.sdk.pai.model;

/** What a call returns besides its data: the server's request id. */
public class PAIOthers {
    private String requestId;

    /**
     * Returns this, so it can be chained right after construction.
     */
    public PAIOthers setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public String getRequestId() {
        return requestId;
    }
}
