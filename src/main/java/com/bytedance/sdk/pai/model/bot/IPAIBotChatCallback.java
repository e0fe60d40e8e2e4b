package com.bytedance.sdk.pai.model.bot;

import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;

/** Events of one streamed chat: opened, a chat state or a message piece, ended, failed. */
public interface IPAIBotChatCallback {
    /**
     * Gets the server's request id through PAIOthers.
     */
    void onStart(PAIOthers others);

    void onMessage(BotChatDetail chatDetail, PAIBotMessage message);

    void onError(PAIError error);

    void onEnd();
}
