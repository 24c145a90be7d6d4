/*
 * The result is 32 lowercase hex characters, the same on every call once the id is stored.
 */
package com.dream.baselib.utils

import android.content.Context

object Md5Utils {
    /** The MD5 of this device's id. */
    fun digest(context: Context): String = DeviceUtils.digest(AppConfigUtils.deviceId())
}
