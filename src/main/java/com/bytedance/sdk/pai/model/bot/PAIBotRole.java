/*
 * Lists the JSON role values, which tell whether the user or the bot wrote a message.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

public enum PAIBotRole {
    @SerializedName("user") USER,
    @SerializedName("assistant") ASSISTANT
}
