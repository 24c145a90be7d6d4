/*
 * Resolves the app-specific external files directory "BusinessTTDownload", creating it on first
 * use.
 */
package com.ss.android.paidownloadlib.utils

import com.ss.android.paidownloadlib.addownload.GlobalInfo

object DirUtils {

    @JvmStatic
    fun getBusinessPrivatePath(): String? {
        // Returns null when there is no context, no external storage directory, or an exception,
        // which is logged.
        try {

            GlobalInfo.getContext()?.let {
                val file = it.getExternalFilesDir("BusinessTTDownload")
                file?.let { f ->
                    if (!f.exists()) {
                        f.mkdirs()
                    }
                }
                return file?.absolutePath ?: null
            } ?: return null

        } catch (exception: Exception) {
            Logger2.error("TTDownload_DirUtils", "getBusinessPrivatePath", "Error:$exception")
        }
        return null
    }
}
