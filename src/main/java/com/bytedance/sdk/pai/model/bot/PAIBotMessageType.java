/*
 * Lists the JSON type values of a message; a string that matches none of them parses to null.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

public enum PAIBotMessageType {
    @SerializedName("question") QUESTION,
    @SerializedName("answer") ANSWER,
    @SerializedName("follow_up") FOLLOW_UP,
    @SerializedName("verbose") VERBOSE
}
