/*
 * Hashes strings to hex text through static helpers only; private constructors keep both classes
 * from being instantiated.
 */
package util;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {

    private HashUtils() {
    }

    public static final class Digest {

        private Digest() {
        }

        /** MD5 of the UTF-8 bytes of value, as 32 lower-case hex digits. */
        @NonNull
        public static String hash(@NonNull String value) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder(digest.length * 2);
                for (byte b : digest) {
                    // %02x pads each byte to two digits and prints it unsigned, so the byte -1
                    // becomes ff and 5 becomes 05; the 16 MD5 bytes give 32 characters.
                    hex.append(String.format("%02x", b));
                }
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                // Every Java platform provides MD5
                throw new IllegalStateException(e);
            }
        }
    }
}
