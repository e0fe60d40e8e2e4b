/*
 * Stand-in server side of the AI server's salted frames (the server is not to be had here): the
 * text's UTF-8 bytes encrypted with AES/CBC/PKCS5 under the first 16 bytes of SHA-256(salt)
 * (key and IV), sent as Base64; the SDK's SaltCipher and CipherUtils undo it.
 */
package standin.botserver

import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object SaltFrames {
    private fun cipher(mode: Int, salt: String): Cipher {
        val key = MessageDigest.getInstance("SHA-256").digest(salt.toByteArray(Charsets.UTF_8)).copyOf(16)
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(key)) }
    }

    fun encrypt(text: String, salt: String): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, salt).doFinal(text.toByteArray(Charsets.UTF_8)))

    fun decrypt(frame: String, salt: String): String =
        String(cipher(Cipher.DECRYPT_MODE, salt).doFinal(Base64.getDecoder().decode(frame.trim())), Charsets.UTF_8)
}
