/*
 * A hash of 0x12ABCDEF gives 用户CDEF; a null seed hashes to 0, giving 用户0.
 */
package com.dream.common.utils

/** A nickname for a user who has none: "用户" and four characters from [seed]'s hash. */
object NickNameUtils {
    fun create(seed: Any?): String = "用户" + Integer.toHexString(seed.hashCode()).takeLast(4).uppercase()
}
