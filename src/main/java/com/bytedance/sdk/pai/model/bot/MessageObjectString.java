/*
 * Holds one immutable message part, made only through the two factories. buildText sets type
 * "text" with the given text and no file id. buildImageByID sets type "image" with the given file
 * id and no text.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

/** One part of a multi-part question: text, or an image uploaded before by its file id. */
public class MessageObjectString {
    @SerializedName("type")
    private final String type;
    @SerializedName("text")
    private final String text;
    @SerializedName("file_id")
    private final String fileId;

    /**
     * Private, so the type always matches whichever one of text or file id is set.
     */
    private MessageObjectString(String type, String text, String fileId) {
        this.type = type;
        this.text = text;
        this.fileId = fileId;
    }

    public static MessageObjectString buildText(String text) {
        return new MessageObjectString("text", text, null);
    }

    public static MessageObjectString buildImageByID(String fileId) {
        return new MessageObjectString("image", null, fileId);
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getFileId() {
        return fileId;
    }
}
