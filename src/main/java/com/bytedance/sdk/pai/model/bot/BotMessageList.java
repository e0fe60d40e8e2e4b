/*
 * Maps the server's page object field by field. When a key is missing, hasMore stays false and
 * firstId and lastId stay null.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/** One page of a conversation's messages, newest first, and the cursor for the next page. */
public class BotMessageList {
    @SerializedName("data")
    private List<PAIBotMessage> messageList;
    @SerializedName("has_more")
    private boolean hasMore;
    @SerializedName("first_id")
    private String firstId;
    @SerializedName("last_id")
    private String lastId;

    /**
     * Returns an immutable empty list when "data" is missing, so the result is never null.
     */
    public List<PAIBotMessage> getMessageList() {
        return messageList != null ? messageList : Collections.emptyList();
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public String getFirstId() {
        return firstId;
    }

    public String getLastId() {
        return lastId;
    }
}
