/*
 * Stand-in for the common SDK's key-value store (com.bytedance.sdk.commonsdk, not served by any
 * registry here): named stores of strings, kept in memory for the life of the process.
 */
package com.bytedance.sdk.commonsdk.api.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SimpleSPUtils {
    private static final Map<String, SimpleSPUtils> STORES = new ConcurrentHashMap<>();

    private final Map<String, String> values = new ConcurrentHashMap<>();

    private SimpleSPUtils() {
    }

    public static SimpleSPUtils getInstance(String name) {
        return STORES.computeIfAbsent(name, key -> new SimpleSPUtils());
    }

    /** The stored text, or "" when there is none. */
    public String getString(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }

    public void put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
