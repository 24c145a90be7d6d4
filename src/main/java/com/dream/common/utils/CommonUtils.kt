/*
 * Two one-line helpers: the package name as the app id, and a hash passed through.
 */
package com.dream.common.utils

import android.content.Context
import com.dream.baselib.utils.DeviceUtils

object CommonUtils {
    /** The app's id at the backend: its package name. */
    fun getAppId(context: Context): String = context.packageName

    /**
     * The explicit import binds DeviceUtils here to the base library's object, not this package's
     * alias for IdUtils.
     */
    fun hash(value: String): String = DeviceUtils.hash(value)
}
