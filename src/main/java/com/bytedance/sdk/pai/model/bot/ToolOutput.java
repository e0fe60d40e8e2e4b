/*
 * Holds an immutable pair made only through of(): the id of the tool call being answered and the
 * tool's output string, written under tool_call_id and output.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

/** One tool's answer to a tool call of a chat. */
public class ToolOutput {
    @SerializedName("tool_call_id")
    private final String toolCallId;
    @SerializedName("output")
    private final String output;

    private ToolOutput(String toolCallId, String output) {
        this.toolCallId = toolCallId;
        this.output = output;
    }

    /**
     * Takes both values as given, null included, without checking them.
     */
    public static ToolOutput of(String toolCallId, String output) {
        return new ToolOutput(toolCallId, output);
    }

    public String getToolCallId() {
        return toolCallId;
    }

    public String getOutput() {
        return output;
    }
}
