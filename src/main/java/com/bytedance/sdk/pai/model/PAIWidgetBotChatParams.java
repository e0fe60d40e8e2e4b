/*
 * Holds the settings for the bot chat widget. The bot id is fixed at construction, while the chat
 * listener and the tool listener are optional and can be set or replaced at any time. Each
 * listener getter returns null until its setter has run.
 */
package com.bytedance.sdk.pai.model;

import com.bytedance.sdk.pai.interfaces.IPAIBotChatListener;
import com.bytedance.sdk.pai.interfaces.IPAIBotToolListener;

/** What the bot chat widget is built from: the bot id and the host's listeners. */
public class PAIWidgetBotChatParams {
    private final String id;
    private IPAIBotChatListener listener;
    private IPAIBotToolListener botToolListener;

    public PAIWidgetBotChatParams(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public IPAIBotChatListener getListener() {
        return listener;
    }

    /**
     * Replaces any listener set before, and passing null clears it.
     */
    public void setListener(IPAIBotChatListener listener) {
        this.listener = listener;
    }

    public IPAIBotToolListener getBotToolListener() {
        return botToolListener;
    }

    public void setBotToolListener(IPAIBotToolListener listener) {
        this.botToolListener = listener;
    }
}
