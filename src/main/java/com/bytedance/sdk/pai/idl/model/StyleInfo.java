package com.bytedance.sdk.pai.idl.model;

import com.google.gson.annotations.SerializedName;

/** A drawing style as the server describes it. */
public class StyleInfo {
    /**
     * The key names must match the server, but the Java names are free.
     */
    @SerializedName("style_id")
    public String styleId;
    @SerializedName("name")
    public String name;
    @SerializedName("cover_url")
    public String coverUrl;
    @SerializedName("description")
    public String description;
}
