package com.bytedance.sdk.pai.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * The streams' salt (X-Salt header) turned into the 16 key bytes that CipherUtils takes, and
 * salted text frames: Base64 of the AES ciphertext of the UTF-8 text.
 */
public final class SaltCipher {
    private SaltCipher() {
    }

    public static byte[] toKeyBytes(String salt) {
        try {
            // A null salt throws NullPointerException; equal salts always give equal keys.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(salt.getBytes(StandardCharsets.UTF_8));
            // Keeps the first 16 of SHA-256's 32 bytes, the key length CipherUtils takes.
            return Arrays.copyOf(digest, 16);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected.
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(String text, String salt) {
        byte[] data = CipherUtils.encrypt(text.getBytes(StandardCharsets.UTF_8), toKeyBytes(salt));
        // NO_WRAP keeps the frame on one line, with no newlines inside.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** The plain text, or null when the frame is not Base64 or does not decrypt with this salt. */
    public static String decrypt(String frame, String salt) {
        byte[] data;
        try {
            // Invalid Base64 makes decode throw IllegalArgumentException, which becomes null.
            data = CipherUtils.decrypt(Base64.decode(frame, Base64.DEFAULT), toKeyBytes(salt));
        } catch (IllegalArgumentException e) {
            return null;
        }
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }
}
