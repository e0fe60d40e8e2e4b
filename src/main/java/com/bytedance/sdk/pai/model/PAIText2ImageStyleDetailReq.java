/*
 * Names the single style, by its id, that a detail request asks about.
 */
package com.bytedance.sdk.pai.model;

public class PAIText2ImageStyleDetailReq {
    public final String styleId;

    public PAIText2ImageStyleDetailReq(String styleId) {
        this.styleId = styleId;
    }
}
