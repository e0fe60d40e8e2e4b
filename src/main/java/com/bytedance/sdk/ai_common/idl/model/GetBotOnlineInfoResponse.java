/*
 * Bot info answer: BaseResponse status fields, with the bot's information under data.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.sdk.pai.model.bot.PAIBotInfo;
import com.google.gson.annotations.SerializedName;

public class GetBotOnlineInfoResponse extends BaseResponse {
    @SerializedName("data")
    public PAIBotInfo data;
}
