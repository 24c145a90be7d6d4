/*
 * Gives URL-safe Base64 of the UTF-8 bytes on one line, with '=' padding kept.
 */
package com.dream.baselib.utils

import android.util.Base64

/** The login id that the server keys a device by. */
object LoginIdUtils {
    fun encode(value: String): String = Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)
}
