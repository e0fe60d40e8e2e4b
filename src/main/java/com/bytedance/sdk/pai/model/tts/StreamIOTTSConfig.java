package com.bytedance.sdk.pai.model.tts;

import com.bytedance.sdk.pai.interfaces.IPAITTSConfig;

/** The two-way streamed speech mode's config; that mode is not in this build. */
public class StreamIOTTSConfig implements IPAITTSConfig {
}
