/*
 * Voice list answer: BaseResponse status fields, and under data the voices, each with its voice
 * type code and a name.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoiceStyleListResponse extends BaseResponse {
    @SerializedName("data")
    public List<Voice> data;

    public static class Voice {
        @SerializedName("voice_type")
        public String voiceType;
        @SerializedName("name")
        public String name;
    }
}
