package com.bytedance.sdk.pai.utils;

import org.json.JSONObject;

/** org.json helpers that never throw: a failed put is skipped, a failed get gives the default. */
public final class JSON {
    private JSON() {
    }

    public static JSONObject build() {
        return new JSONObject();
    }

    /** The text parsed as a JSON object, or null when it is empty or not one. */
    public static JSONObject build(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static void putString(JSONObject json, String key, String value) {
        putObject(json, key, value);
    }

    public static void putInt(JSONObject json, String key, int value) {
        putObject(json, key, value);
    }

    public static void putLong(JSONObject json, String key, long value) {
        putObject(json, key, value);
    }

    public static void putObject(JSONObject json, String key, Object value) {
        // A null object or key is skipped, so callers need no checks of their own.
        if (json == null || key == null) {
            return;
        }
        // Android's put throws JSONException for a NaN or infinite number; the key then keeps its
        // old value or stays absent.
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }

    public static Object getObject(JSONObject json, String key) {
        // A missing key gives null.
        return json == null || key == null ? null : json.opt(key);
    }

    /** The value under key as text, or "" when it is missing. */
    public static String getString(JSONObject json, String key) {
        // optString coerces: a number 5 under key comes back as "5".
        return json == null || key == null ? "" : json.optString(key, "");
    }

    /** The object under key, or null when it is missing or not an object. */
    public static JSONObject getJsonObject(JSONObject json, String key) {
        return json == null || key == null ? null : json.optJSONObject(key);
    }
}
