/*
 * Assembled by its Builder, which fills one config in place. All three values start unset, with
 * null ids and stream false, until their setters run.
 */
package com.bytedance.sdk.pai.model.bot;

/** Which chat the tool outputs answer, and whether the continued answer streams. */
public class PAIBotSubmitToolOutputsConfig {
    private String conversationId;
    private String chatId;
    private boolean stream;

    public String getConversationId() {
        return conversationId;
    }

    public String getChatId() {
        return chatId;
    }

    /**
     * Stays false unless stream(true) was called.
     */
    public boolean getStream() {
        return stream;
    }

    public static class Builder {
        private final PAIBotSubmitToolOutputsConfig config = new PAIBotSubmitToolOutputsConfig();

        public Builder conversationId(String conversationId) {
            config.conversationId = conversationId;
            return this;
        }

        public Builder chatId(String chatId) {
            config.chatId = chatId;
            return this;
        }

        public Builder stream(boolean stream) {
            config.stream = stream;
            return this;
        }

        /**
         * Returns the same config every time, so further Builder calls change a config already
         * handed out.
         */
        public PAIBotSubmitToolOutputsConfig build() {
            return config;
        }
    }
}
