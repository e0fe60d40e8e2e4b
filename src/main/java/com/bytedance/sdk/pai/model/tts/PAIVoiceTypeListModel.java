package com.bytedance.sdk.pai.model.tts;

import java.util.List;

/** The voices speech can be made in. */
public class PAIVoiceTypeListModel {
    /**
     * RequestMapper always fills this with a list, which is empty when the answer has no data.
     */
    public List<Voice> voices;

    public static class Voice {
        public String voiceType;
        public String name;
    }
}
