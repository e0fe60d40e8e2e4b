/*
 * Holds the chat request settings, assembled by a Builder that fills one instance in place and
 * returns it from build(). The collection fields start as immutable empty ones, so their getters
 * return non-null values unless null is passed in. customVariables, metaData and extra have no
 * Builder setter, so they always stay empty maps.
 */
package com.bytedance.sdk.pai.model.bot;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.bytedance.sdk.pai.utils.JsonConverter;

/** What one chat request sends: bot, conversation, the new messages and options. */
public class PAIBotChatConfig {
    private String botId;
    private String conversationId;
    /**
     * Stays false unless set; both stream and autoSaveHistory default to off.
     */
    private boolean stream;
    private boolean autoSaveHistory;
    private List<PAIBotMessage> messages = Collections.emptyList();
    private Map<String, String> customVariables = Collections.emptyMap();
    private Map<String, String> metaData = Collections.emptyMap();
    private Map<String, String> extra = Collections.emptyMap();

    public String getBotId() {
        return botId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public boolean getStream() {
        return stream;
    }

    public boolean getAutoSaveHistory() {
        return autoSaveHistory;
    }

    public List<PAIBotMessage> getMessages() {
        return messages;
    }

    /** The messages as the JSON array the server takes. */
    public String getMessageString() {
        return JsonConverter.toJson(messages);
    }

    public Map<String, String> getCustomVariables() {
        return customVariables;
    }

    public Map<String, String> getMetaData() {
        return metaData;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public static class Builder {
        private final PAIBotChatConfig config = new PAIBotChatConfig();

        public Builder botId(String botId) {
            config.botId = botId;
            return this;
        }

        public Builder conversationId(String conversationId) {
            config.conversationId = conversationId;
            return this;
        }

        public Builder stream(boolean stream) {
            config.stream = stream;
            return this;
        }

        public Builder autoSaveHistory(boolean autoSaveHistory) {
            config.autoSaveHistory = autoSaveHistory;
            return this;
        }

        /**
         * Stores the caller's list itself rather than a copy, so later changes to that list show
         * in the config. Passing null makes getMessages return null.
         */
        public Builder messages(List<PAIBotMessage> messages) {
            config.messages = messages;
            return this;
        }

        /**
         * Returns the same config every time, so later Builder calls change a config that was
         * already built.
         */
        public PAIBotChatConfig build() {
            return config;
        }
    }
}
