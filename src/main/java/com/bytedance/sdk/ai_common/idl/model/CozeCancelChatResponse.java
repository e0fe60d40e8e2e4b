/*
 * Cancel answer: the BaseResponse status fields, plus the chat's details under data.chat as a
 * BotChatDetail.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.sdk.pai.model.bot.BotChatDetail;
import com.google.gson.annotations.SerializedName;

public class CozeCancelChatResponse extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("chat")
        public BotChatDetail chatObject;
    }
}
