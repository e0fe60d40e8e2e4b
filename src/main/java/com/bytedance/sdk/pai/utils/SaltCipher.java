package com.bytedance.sdk.pai.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/** The streams' salt (X-Salt header) turned into the 16 key bytes that CipherUtils takes. */
public final class SaltCipher {
    private SaltCipher() {
    }

    public static byte[] toKeyBytes(String salt) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(salt.getBytes(StandardCharsets.UTF_8));
            return Arrays.copyOf(digest, 16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
