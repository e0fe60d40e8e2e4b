/*
 * An immutable request: the message list, config and retry config are fixed in the constructor and
 * only read through getters. The list is kept as given, not copied, so later changes to it by the
 * caller show through.
 */
package com.bytedance.sdk.pai.model;

import org.json.JSONObject;

import java.util.List;

/** A chat completion request: the messages so far and the config (stream or not, model params). */
public class PAIChatCompletionsReq {
    private final List<Message> messages;
    private final Config config;
    private final RetryConfig retryConfig;

    public PAIChatCompletionsReq(List<Message> messages, Config config, RetryConfig retryConfig) {
        this.messages = messages;
        this.config = config;
        this.retryConfig = retryConfig;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public Config getConfig() {
        return config;
    }

    public RetryConfig getRetryConfig() {
        return retryConfig;
    }

    /**
     * One entry in the conversation: who spoke and what was said.
     */
    public static class Message {
        public final String role;
        public final String content;

        public Message(String role, String content) {
            this.role = role;
            this.content = content;
        }
    }

    public static class Config {
        /**
         * Boxed, so null can stand for unset alongside true and false.
         */
        private final Boolean stream;
        private final JSONObject params;

        public Config(Boolean stream, JSONObject params) {
            this.stream = stream;
            // A null params becomes an empty JSON object, so getParams never returns null.
            this.params = params != null ? params : new JSONObject();
        }

        public Boolean getStream() {
            return stream;
        }

        public JSONObject getParams() {
            return params;
        }
    }
}
