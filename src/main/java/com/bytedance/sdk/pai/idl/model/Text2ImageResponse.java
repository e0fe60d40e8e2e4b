/*
 * Text-to-image answer: BaseResponse status fields, and under data.image_urls the addresses of the
 * generated images.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Text2ImageResponse extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("image_urls")
        public List<String> imageUrls;
    }
}
