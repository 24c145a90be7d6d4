// Stand-in for the closed PAI SDK's frame encryption (the real algorithm is not known): AES-CBC
// with a key derived from the session salt by SHA-256 and a random IV sent before the cipher
// text; text frames carry it as Base64.
package com.bytedance.sdk.pai.utils

import android.util.Base64
import com.bytedance.sdk.pai.core.PAISdkContext
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {
    private fun cipher(mode: Int, key: String, iv: ByteArray): Cipher {
        val keyBytes = MessageDigest.getInstance("SHA-256").digest(key.toByteArray()).copyOf(16)
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(iv))
        }
    }

    /** IV (16 bytes) followed by the cipher text of raw. */
    @JvmStatic
    fun encrypt(raw: String, key: String): ByteArray {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        return iv + cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(raw.toByteArray())
    }

    @JvmStatic
    fun decrypt(data: ByteArray, key: String): String =
        String(cipher(Cipher.DECRYPT_MODE, key, data.copyOf(16)).doFinal(data, 16, data.size - 16))
}

object KeyUtils {
    @JvmStatic
    fun encrypt(text: String, salt: String): String =
        Base64.encodeToString(CryptoUtils.encrypt(text, salt), Base64.NO_WRAP)

    @JvmStatic
    fun decrypt(text: String, salt: String): String =
        CryptoUtils.decrypt(Base64.decode(text, Base64.NO_WRAP), salt)

    @JvmStatic
    fun encryptWithSalt(text: String, salt: String): String = encrypt(text, salt)

    @JvmStatic
    fun decryptWithSalt(text: String, salt: String): String = decrypt(text, salt)

    /** The key parameter of this app: its PAI app id. */
    @JvmStatic
    fun getKeyParam(): String = PAISdkContext.appId.orEmpty()

    /** A 16-character key made from param (hex of its SHA-256). */
    @JvmStatic
    fun createKey(param: String): String =
        MessageDigest.getInstance("SHA-256").digest(param.toByteArray()).joinToString("") { "%02x".format(it) }.take(16)
}
