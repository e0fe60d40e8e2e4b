/*
 * Asks for one drawing style's details by its id.
 */
package com.bytedance.sdk.pai.idl.model;

import com.google.gson.annotations.SerializedName;

public class StyleDetailRequest {
    @SerializedName("style_id")
    public String styleId;
}
