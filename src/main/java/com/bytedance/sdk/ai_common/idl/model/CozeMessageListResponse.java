/*
 * Answer to a message page request: BaseResponse status fields, with the page under data.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.sdk.pai.model.bot.BotMessageList;
import com.google.gson.annotations.SerializedName;

public class CozeMessageListResponse extends BaseResponse {
    @SerializedName("data")
    public BotMessageList data;
}
