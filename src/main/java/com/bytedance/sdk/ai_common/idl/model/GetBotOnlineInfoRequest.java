/*
 * Request for one bot's published information, named by its id.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.google.gson.annotations.SerializedName;

public class GetBotOnlineInfoRequest {
    @SerializedName("bot_id")
    public String botId;
}
