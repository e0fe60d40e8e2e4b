package com.bytedance.sdk.pai.model.bot;

/** Where a streamed message stands, taken from its event type: a piece, the whole, or other. */
public enum BotMessageStatus {
    DELTA,
    COMPLETED,
    /**
     * For any event type that is neither a piece nor the whole message.
     */
    UNKNOWN
}
