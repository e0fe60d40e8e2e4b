package com.bytedance.sdk.ai_common.idl.model;

import com.google.gson.annotations.SerializedName;

/** A file to upload, its bytes as Base64 text. */
public class CozeUploadFileRequest {
    @SerializedName("file_name")
    public String fileName;
    /**
     * Base64 grows the data by a third, because every 3 bytes become 4 characters.
     */
    @SerializedName("file_data")
    public String fileData;
}
