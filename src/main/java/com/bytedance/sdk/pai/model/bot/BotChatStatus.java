/*
 * Maps the server's status strings to constants. Each constant also stores its string, so getValue
 * returns the same text that @SerializedName reads; for example, IN_PROGRESS gives "in_progress".
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

/** A chat's state as the server reports it. */
public enum BotChatStatus {
    @SerializedName("created") CREATED("created"),
    @SerializedName("in_progress") IN_PROGRESS("in_progress"),
    @SerializedName("completed") COMPLETED("completed"),
    @SerializedName("failed") FAILED("failed"),
    @SerializedName("requires_action") REQUIRES_ACTION("requires_action"),
    @SerializedName("cancelled") CANCELLED("cancelled");

    private final String value;

    BotChatStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
