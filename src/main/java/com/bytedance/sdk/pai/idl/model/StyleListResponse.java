/*
 * Style list answer: BaseResponse status fields, with the styles as a list under data.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StyleListResponse extends BaseResponse {
    @SerializedName("data")
    public List<StyleInfo> data;
}
