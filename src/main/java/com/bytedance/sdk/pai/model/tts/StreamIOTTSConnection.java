package com.bytedance.sdk.pai.model.tts;

import com.bytedance.sdk.pai.interfaces.IPAITTSCompletionsListener;
import com.bytedance.sdk.pai.model.PAIUnlockModel;
import com.bytedance.sdk.pai.proguard.endpoint.EndpointUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * A two-way speech session on the bidirectional socket, with the streamed session's handshake,
 * salted frames and events: each message goes out as event 200 (those sent before the handshake
 * wait for it), and finish() sends event 201, after which the server ends the session with the
 * last audio. It takes messages until it is finished or ended.
 */
public class StreamIOTTSConnection extends StreamOutputTTSConnection {
    private final List<String> texts = new ArrayList<>();
    private boolean open = false;
    private boolean finished = false;

    public StreamIOTTSConnection(PAIUnlockModel unlockModel, StreamIOTTSConfig config, IPAITTSCompletionsListener listener) {
        super(unlockModel, config, listener);
    }

    @Override
    String url() {
        return EndpointUrls.voiceStreamBidirectionUrl();
    }

    @Override
    public boolean isValid() {
        // Takes messages until finish() is called or the session has ended. After that,
        // sendTTSMessage and finish do nothing.
        return !finished && !ended;
    }

    @Override
    public synchronized void sendTTSMessage(PAITTSMessage message) {
        if (message == null || !isValid()) {
            return;
        }
        // Every text is kept, so that onHandshake can send them all again on a new socket after a
        // retry.
        texts.add(message.getMessage());
        if (open) {
            sendEvent(200, textPayload(message.getMessage()));
        } else if (texts.size() == 1) {
            super.sendTTSMessage(message);
        }
    }

    /** No more messages: the server ends the session once the audio of every text is sent. */
    public synchronized void finish() {
        if (!isValid()) {
            return;
        }
        finished = true;
        // Before the handshake the finish is only recorded; onHandshake sends event 201 after the
        // texts.
        if (open) {
            sendEvent(201, null);
        }
    }

    /** Sends every text so far (again, after a retry), and the finish if it was asked for. */
    @Override
    synchronized void onHandshake() {
        // open is set first, so texts sent after this go straight out. Since every method here is
        // synchronized, no send can slip in between.
        open = true;
        for (String text : texts) {
            sendEvent(200, textPayload(text));
        }
        if (finished) {
            sendEvent(201, null);
        }
    }
}
