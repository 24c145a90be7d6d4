// Stand-in for the closed downloader's storage helper: external storage needs a permission
// check below Android 10 (API 29), where app-specific scoped storage does not apply.
package com.ss.android.socialbase.paidownloader.utils

import android.os.Build

object StorageUtils {
    @JvmStatic
    fun needCheckStoragePermission(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
}
