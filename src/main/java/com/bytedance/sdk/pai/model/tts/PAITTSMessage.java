package com.bytedance.sdk.pai.model.tts;

/** The text one speech session speaks. */
public class PAITTSMessage {
    /**
     * Kept as given: no null or empty check is made here.
     */
    private final String message;

    public PAITTSMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
