/*
 * Receives a speech session's course on the main thread: its start with the request details, each
 * speech event with its data, then either the end status or an error.
 */
package com.bytedance.sdk.pai.interfaces;

import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.WSEndStatus;
import com.bytedance.sdk.pai.model.tts.PAITTSSpeechEvent;
import com.bytedance.sdk.pai.model.tts.PAITTSSpeechModel;

/** A speech session's events, on the main thread. */
public interface IPAITTSCompletionsListener {
    void onStart(PAIOthers others);

    void onMessage(PAITTSSpeechEvent event, PAITTSSpeechModel speech);

    void onEnd(WSEndStatus endStatus);

    void onError(PAIError error);
}
