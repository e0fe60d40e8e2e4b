/*
 * Style detail answer: BaseResponse status fields, with the style under data.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class StyleDetailResponse extends BaseResponse {
    @SerializedName("data")
    public StyleInfo data;
}
