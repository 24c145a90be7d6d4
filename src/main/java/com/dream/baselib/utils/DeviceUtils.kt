package com.dream.baselib.utils

object DeviceUtils {
    /** The ad slot code as configured, without surrounding blanks. */
    fun encodeValue(value: String): String = value.trim()
}
