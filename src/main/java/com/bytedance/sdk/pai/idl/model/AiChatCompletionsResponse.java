/*
 * Non-streamed chat answer: BaseResponse status fields, and the whole answer text under
 * data.content.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class AiChatCompletionsResponse extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("content")
        public String content;
    }
}
