package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

/** A file uploaded to the bot server; messages refer to it by id. */
public class PAIBotFile {
    @SerializedName("id")
    private String id;
    @SerializedName("file_name")
    private String fileName;
    /**
     * Size in bytes. Reads 0 when the server omits it.
     */
    @SerializedName("bytes")
    private long bytes;

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public long getBytes() {
        return bytes;
    }
}
