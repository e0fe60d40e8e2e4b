package com.bytedance.sdk.pai.proguard.net;

/**
 * Where the SDK's server is: the system property {@code pai.api.base_url} (voice calls:
 * {@code pai.api.voice_base_url}, else the same), read on every call; by default this machine.
 */
public final class ApiHosts {
    public static final String BASE_URL_PROPERTY = "pai.api.base_url";
    public static final String VOICE_BASE_URL_PROPERTY = "pai.api.voice_base_url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080";

    private ApiHosts() {
    }

    public static String getBaseUrl() {
        // One trailing slash is dropped, so a path starting with "/" joins without a double slash.
        return trimSlash(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
    }

    public static String getVoiceBaseUrl() {
        // With no voice property the voice host follows the base property, which is already
        // trimmed.
        return trimSlash(System.getProperty(VOICE_BASE_URL_PROPERTY, getBaseUrl()));
    }

    private static String trimSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
