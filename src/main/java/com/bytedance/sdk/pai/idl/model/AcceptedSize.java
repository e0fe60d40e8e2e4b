package com.bytedance.sdk.pai.idl.model;

/** A creative type an ad slot takes, with its size. */
public class AcceptedSize {
    /**
     * These are plain fields with no key annotations, unlike the request models beside them.
     */
    public int creativeType;
    public int width;
    public int height;
}
