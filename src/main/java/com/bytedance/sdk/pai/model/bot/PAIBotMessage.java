/*
 * A message is either read from the server's JSON or built locally through the static factories,
 * which set role, type and content type together, for example USER with QUESTION and TEXT. While
 * streaming, one message object collects its pieces through appendContent, and setStatus marks it
 * as a piece or as complete. Fields the factories never set, such as id, chatId and createdAt,
 * stay null or zero on locally built messages.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.bytedance.sdk.pai.utils.JsonConverter;

/** One message of a conversation: a user's question, or the bot's answer, follow-up or note. */
public class PAIBotMessage {
    @SerializedName("id")
    private String id;
    @SerializedName("conversation_id")
    private String conversationId;
    @SerializedName("bot_id")
    private String botId;
    @SerializedName("chat_id")
    private String chatId;
    /**
     * A role string that matches no PAIBotRole constant parses to null.
     */
    @SerializedName("role")
    private PAIBotRole role;
    @SerializedName("type")
    private PAIBotMessageType type;
    @SerializedName("content")
    private String content;
    @SerializedName("content_type")
    private PAIBotContentType contentType;
    @SerializedName("created_at")
    private long createdAt;
    /** Set from the stream's event type, never from the server's JSON. */
    private transient BotMessageStatus status;

    public static PAIBotMessage buildUserQuestionText(String content) {
        return new Builder().role(PAIBotRole.USER).type(PAIBotMessageType.QUESTION)
                .contentType(PAIBotContentType.TEXT).content(content).build();
    }

    /** A question made of several parts (uploaded images and text), sent as a JSON array. */
    public static PAIBotMessage buildUserQuestionObjects(List<MessageObjectString> objects) {
        // The parts become one JSON string stored as the content, marked OBJECT_STRING to tell it
        // apart from plain text.
        return new Builder().role(PAIBotRole.USER).type(PAIBotMessageType.QUESTION)
                .contentType(PAIBotContentType.OBJECT_STRING).content(JsonConverter.toJson(objects))
                .build();
    }

    public static PAIBotMessage buildAssistantAnswer(String content) {
        return new Builder().role(PAIBotRole.ASSISTANT).type(PAIBotMessageType.ANSWER)
                .contentType(PAIBotContentType.TEXT).content(content).build();
    }

    public String getId() {
        return id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getBotId() {
        return botId;
    }

    public String getChatId() {
        return chatId;
    }

    public PAIBotRole getRole() {
        return role;
    }

    public PAIBotMessageType getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public PAIBotContentType getContentType() {
        return contentType;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public BotMessageStatus getStatus() {
        return status;
    }

    public void setStatus(BotMessageStatus status) {
        this.status = status;
    }

    /** Adds one streamed piece to the text shown so far. */
    public void appendContent(String piece) {
        if (piece == null) {
            return;
        }
        // A null piece is ignored, and while the content is still null the first piece becomes the
        // content; for example, null then "Hel" then "lo" gives "Hello", not "nullHello".
        content = content == null ? piece : content + piece;
    }

    /**
     * Fills a single message in place and build() returns it, so using the Builder again after
     * build() changes the message already returned.
     */
    public static class Builder {
        private final PAIBotMessage message = new PAIBotMessage();

        public Builder role(PAIBotRole role) {
            message.role = role;
            return this;
        }

        public Builder type(PAIBotMessageType type) {
            message.type = type;
            return this;
        }

        public Builder contentType(PAIBotContentType contentType) {
            message.contentType = contentType;
            return this;
        }

        public Builder content(String content) {
            message.content = content;
            return this;
        }

        public PAIBotMessage build() {
            return message;
        }
    }
}
