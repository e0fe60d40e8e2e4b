/*
 * Stand-in for the TopOn ad SDK (com.anythink, not served by any registry here): why an ad did
 * not load.
 */
package com.anythink.core.api;

public class AdError {

    private final String mCode;
    private final String mDesc;

    public AdError(String code, String desc) {
        mCode = code;
        mDesc = desc;
    }

    public String getFullErrorInfo() {
        return "code[ " + mCode + " ],desc[ " + mDesc + " ]";
    }
}
