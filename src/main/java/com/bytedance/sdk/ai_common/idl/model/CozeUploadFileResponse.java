/*
 * Upload answer: BaseResponse status fields, with the stored file under data.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.sdk.pai.model.bot.PAIBotFile;
import com.google.gson.annotations.SerializedName;

public class CozeUploadFileResponse extends BaseResponse {
    @SerializedName("data")
    public PAIBotFile data;
}
