/*
 * Each field maps to the JSON key named in its @SerializedName, so when the chat object is read
 * with Gson, keys missing from the JSON leave their fields null or zero. The nested types follow
 * the server's structure: requiredAction holds submitToolOutputs, which holds the tool calls, and
 * each tool call names a function and its arguments string. lastError carries a numeric code and a
 * message. The list and map getters return empty collections in place of null, while the other
 * getters return exactly what was parsed.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** One chat (a question and the bot's run answering it) as the server reports it. */
public class BotChatDetail {
    @SerializedName("id")
    private String chatId;
    @SerializedName("conversation_id")
    private String conversationId;
    @SerializedName("bot_id")
    private String botId;
    /**
     * A status string that matches no BotChatStatus constant parses to null, because Gson finds no
     * matching constant.
     */
    @SerializedName("status")
    private BotChatStatus status;
    @SerializedName("required_action")
    private RequiredAction requiredAction;
    @SerializedName("usage")
    private PAIBotUsage usage;
    @SerializedName("last_error")
    private LastError lastError;
    @SerializedName("meta_data")
    private Map<String, String> metaData;

    public String getChatId() {
        return chatId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getBotId() {
        return botId;
    }

    public BotChatStatus getStatus() {
        return status;
    }

    public RequiredAction getRequiredAction() {
        return requiredAction;
    }

    public PAIBotUsage getUsage() {
        return usage;
    }

    public LastError getLastError() {
        return lastError;
    }

    /** Never null: an empty map when the server sent none. */
    public Map<String, String> getMetaData() {
        return metaData != null ? metaData : java.util.Collections.emptyMap();
    }

    public static class RequiredAction {
        @SerializedName("type")
        private String type;
        @SerializedName("submit_tool_outputs")
        private SubmitToolOutputs submitToolOutputs;

        public String getType() {
            return type;
        }

        public SubmitToolOutputs getSubmitToolOutputs() {
            return submitToolOutputs;
        }
    }

    public static class SubmitToolOutputs {
        @SerializedName("tool_calls")
        private List<ToolCall> toolCalls;

        public List<ToolCall> getToolCalls() {
            // Returns an immutable empty list when no tool_calls key was sent, so callers can loop
            // without a null check but cannot add to the result.
            return toolCalls != null ? toolCalls : java.util.Collections.emptyList();
        }
    }

    public static class ToolCall {
        @SerializedName("id")
        private String id;
        @SerializedName("type")
        private String type;
        @SerializedName("function")
        private ToolFunction function;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public ToolFunction getFunction() {
            return function;
        }
    }

    public static class ToolFunction {
        @SerializedName("name")
        private String name;
        /**
         * Kept as the raw string the server sent, and callers that need its fields must parse it
         * themselves.
         */
        @SerializedName("arguments")
        private String arguments;

        public String getName() {
            return name;
        }

        public String getArguments() {
            return arguments;
        }
    }

    public static class LastError {
        /**
         * Stays 0 when the JSON has no code, because an int field keeps its default.
         */
        @SerializedName("code")
        private int code;
        @SerializedName("msg")
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
