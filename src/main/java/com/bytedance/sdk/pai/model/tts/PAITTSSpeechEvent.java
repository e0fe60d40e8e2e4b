package com.bytedance.sdk.pai.model.tts;

/** A speech event beside the audio; the streamed-output session passes none (null). */
public class PAITTSSpeechEvent {
}
