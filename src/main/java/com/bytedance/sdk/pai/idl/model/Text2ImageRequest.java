/*
 * Text-to-image request: the prompt, the drawing style by id, the image width and height, and the
 * unlock type with its order id.
 */
package com.bytedance.sdk.pai.idl.model;

import com.google.gson.annotations.SerializedName;

public class Text2ImageRequest {
    @SerializedName("prompt")
    public String prompt;
    @SerializedName("style_id")
    public String styleId;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("unlock_type")
    public String unlockType;
    @SerializedName("order_id")
    public String orderId;
}
