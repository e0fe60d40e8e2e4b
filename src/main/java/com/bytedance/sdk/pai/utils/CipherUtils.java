package com.bytedance.sdk.pai.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC with PKCS#5 padding; the 16 key bytes serve as key and IV. */
public final class CipherUtils {
    private CipherUtils() {
    }

    public static byte[] encrypt(byte[] data, byte[] key) {
        try {
            // A new Cipher on each call, since Cipher instances are not thread-safe.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return cipher.doFinal(data);
        } catch (Exception e) {
            // The key doubles as the IV, which must be 16 bytes, so any other key length ends here
            // as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** The plain bytes, or null when the data does not decrypt with this key. */
    public static byte[] decrypt(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return cipher.doFinal(data);
        } catch (Exception e) {
            // A wrong key usually fails the padding check and gives null, but it can also decrypt
            // to garbage.
            return null;
        }
    }
}
