/*
 * Built only through its Builder, which fills a single request instance in place. Order starts as
 * "desc" and limit as 20. The Builder has no setters for order, chatId or beforeId, so order keeps
 * "desc" and chatId and beforeId stay null.
 */
package com.bytedance.sdk.pai.model.bot;

/** Which page of a conversation's messages to fetch. */
public class BotMessageListRequest {
    private String conversationId;
    private String order = "desc";
    private String chatId;
    private String beforeId;
    private String afterId;
    private int limit = 20;

    public String getConversationId() {
        return conversationId;
    }

    public String getOrder() {
        return order;
    }

    public String getChatId() {
        return chatId;
    }

    public String getBeforeId() {
        return beforeId;
    }

    public String getAfterId() {
        return afterId;
    }

    public int getLimit() {
        return limit;
    }

    public static class Builder {
        private final BotMessageListRequest request = new BotMessageListRequest();

        public Builder conversationId(String conversationId) {
            request.conversationId = conversationId;
            return this;
        }

        public Builder afterId(String afterId) {
            request.afterId = afterId;
            return this;
        }

        public Builder limit(int limit) {
            request.limit = limit;
            return this;
        }

        /**
         * Returns the same instance every time, so later Builder calls still change a request that
         * was already built.
         */
        public BotMessageListRequest build() {
            return request;
        }
    }
}
