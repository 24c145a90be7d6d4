/*
 * String helpers over UTF-8 bytes: trimming, MD5 and SHA-256 digests and plain hex, all rendered
 * by one lowercase hex formatter.
 */
package com.dream.baselib.utils

import java.security.MessageDigest

object DeviceUtils {
    /** The ad slot code as configured, without surrounding blanks. */
    fun encodeValue(value: String): String = value.trim()

    private fun hex(algorithm: String, value: String): String =
        MessageDigest.getInstance(algorithm).digest(value.toByteArray()).joinToString("") { "%02x".format(it) }

    /** MD5 of [value], in hex. */
    fun digest(value: String): String = hex("MD5", value)

    /** SHA-256 of [value], in hex. */
    fun hash(value: String): String = hex("SHA-256", value)

    /** The signature of a request's fields. */
    fun sign(data: String): String = hex("SHA-256", data)

    /** The device code sent with account logins. */
    fun formatDeviceId(androidId: String): String = digest(androidId).uppercase()

    /** [value]'s UTF-8 bytes in hex. */
    fun encodeHex(value: String): String = value.toByteArray().joinToString("") { "%02x".format(it) }
}
