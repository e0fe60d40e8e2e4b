package com.bytedance.sdk.pai.idl.model;

import com.google.gson.annotations.SerializedName;

/** One-shot voice synthesis: the text's payload as the speech socket sends it, the unlock. */
public class VoiceSynthesisRequest {
    /**
     * The payload is a string, not a nested JSON object.
     */
    @SerializedName("payload")
    public String payload;
    @SerializedName("unlock_type")
    public String unlockType;
    @SerializedName("order_id")
    public String orderId;
}
