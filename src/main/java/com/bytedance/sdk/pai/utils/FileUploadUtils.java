package com.bytedance.sdk.pai.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Remembers which local image each uploaded file id came from, for the rows that show it. */
public final class FileUploadUtils {
    private static final Map<String, String> FILE_URIS = new ConcurrentHashMap<>();

    private FileUploadUtils() {
    }

    public static void saveFileUri(String fileId, String uri) {
        // ConcurrentHashMap rejects null keys and values, so nulls are skipped; a repeated id
        // keeps the newest uri.
        if (fileId != null && uri != null) {
            FILE_URIS.put(fileId, uri);
        }
    }
}
