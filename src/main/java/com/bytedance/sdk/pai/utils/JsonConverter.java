package com.bytedance.sdk.pai.utils;

import com.google.gson.Gson;

/** The SDK's one Gson: JSON text to objects and back. */
public final class JsonConverter {
    /**
     * Gson instances are thread-safe, so this one shared instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    private JsonConverter() {
    }

    public static String toJson(Object value) {
        // A null value gives the text "null".
        return GSON.toJson(value);
    }

    /** The parsed object, or null when the text is empty or not JSON of that shape. */
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            LogUtil.debug("JsonConverter", "fromJson failed: " + e);
            return null;
        }
    }
}
