package com.bytedance.sdk.pai.idl.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** One non-streamed chat completion: the messages as JSON, the config values, the unlock. */
public class AiChatCompletionsRequest {
    /**
     * The message list travels as one JSON string, not as a JSON array in the body.
     */
    @SerializedName("messages")
    public String messages;
    @SerializedName("params")
    public Map<String, String> params;
    @SerializedName("unlock_type")
    public String unlockType;
    @SerializedName("order_id")
    public String orderId;
}
