/*
 * Lists the JSON content_type values: plain text, or a JSON array of message parts stored as one
 * string.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

public enum PAIBotContentType {
    @SerializedName("text") TEXT,
    @SerializedName("object_string") OBJECT_STRING
}
