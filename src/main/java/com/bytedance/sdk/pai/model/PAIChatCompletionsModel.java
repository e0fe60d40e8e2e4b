package com.bytedance.sdk.pai.model;

import com.google.gson.annotations.SerializedName;

/** One answer (or one streamed piece of it) and whether more pieces follow. */
public class PAIChatCompletionsModel {
    @SerializedName("content")
    private String content;
    /**
     * This is a Boolean, not a boolean, so it is null when the key is missing; test it with
     * Boolean.TRUE.equals.
     */
    @SerializedName("has_more")
    private Boolean hasMore;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }
}
