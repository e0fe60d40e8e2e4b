package com.bytedance.sdk.ai_common.idl.model;

import com.google.gson.annotations.SerializedName;

/** A page of a conversation's messages: order "desc" is newest first, after_id the cursor. */
public class CozeMessageListRequest {
    @SerializedName("conversation_id")
    public String conversationId;
    @SerializedName("order")
    public String order;
    @SerializedName("chat_id")
    public String chatId;
    @SerializedName("before_id")
    public String beforeId;
    @SerializedName("after_id")
    public String afterId;
    /**
     * An unset limit is sent as 0, because Gson always writes primitive fields.
     */
    @SerializedName("limit")
    public int limit;
}
