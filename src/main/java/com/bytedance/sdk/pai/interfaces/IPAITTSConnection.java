package com.bytedance.sdk.pai.interfaces;

import com.bytedance.sdk.pai.model.tts.PAITTSMessage;

/** One speech session. */
public interface IPAITTSConnection {
    /** Whether the session can still take a message. */
    boolean isValid();

    /**
     * Check isValid first, because a closed session cannot take messages.
     */
    void sendTTSMessage(PAITTSMessage message);

    /** Stops playing what was received. */
    void shutUp();
}
