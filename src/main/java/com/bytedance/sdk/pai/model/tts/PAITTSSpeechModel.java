/*
 * Holds one speech audio payload as a string that is never null: setting null stores an empty
 * string.
 */
package com.bytedance.sdk.pai.model.tts;

/** One chunk of speech audio, Base64-encoded. */
public class PAITTSSpeechModel {
    private String speechData = "";

    public String getSpeechData() {
        return speechData;
    }

    public void setSpeechData(String speechData) {
        this.speechData = speechData != null ? speechData : "";
    }
}
