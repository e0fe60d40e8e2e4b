package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

/** A one-shot voice synthesis answer: the text's whole speech, and the status (VoiceSynthesisCodeCallback). */
public class VoiceSynthesisResponse extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        /**
         * This holds the whole audio as Base64 text, so decode it before playing; every 4
         * characters hold 3 bytes.
         */
        @SerializedName("binary_data_base64")
        public String binaryDataBase64;
    }
}
