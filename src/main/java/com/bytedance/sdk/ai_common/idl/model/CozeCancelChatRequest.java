/*
 * Request naming the chat to cancel and the conversation holding it.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.google.gson.annotations.SerializedName;

public class CozeCancelChatRequest {
    @SerializedName("conversation_id")
    public String conversationId;
    @SerializedName("chat_id")
    public String chatId;
}
