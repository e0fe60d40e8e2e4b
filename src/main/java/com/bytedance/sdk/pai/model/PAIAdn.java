package com.bytedance.sdk.pai.model;

/** Ad networks an ad came from. */
public enum PAIAdn {
    PANGLE,
    /**
     * OTHER covers every network except the first.
     */
    OTHER
}
