package com.bytedance.sdk.pai.interfaces;

/** A speech session's config; its type picks the session kind (AigcApiClient.createTtsConnection). */
public interface IPAITTSConfig {
}
