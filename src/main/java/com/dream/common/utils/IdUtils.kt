/*
 * A missing saved user and a null id both fall through to the stored device id. The typealias
 * gives the same object a second name.
 */
package com.dream.common.utils

import android.content.Context
import com.dream.baselib.utils.AppKeyValueStore
import com.manager.PayManager

/** The user ID that the Mine tab shows: the server's user id once its user info is held, else this device's id. */
object IdUtils {
    fun getUserId(context: Context): String =
        PayManager.getSavedUserInfo()?.id?.toString() ?: AppKeyValueStore.getDeviceId(context)
}

/** The review-mode Mine tab's name for [IdUtils]. */
typealias DeviceUtils = IdUtils
