package com.bytedance.sdk.pai.model.tts;

import com.bytedance.sdk.pai.interfaces.IPAITTSConfig;

/** The one-shot speech mode's config; that mode is not in this build (DirectIOTTSConnection). */
public class DirectIOTTSConfig implements IPAITTSConfig {
}
