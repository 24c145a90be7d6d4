// Stand-in for the closed PAI SDK's signature helper: the MD5 (hex) of the app's first signing
// certificate, or "" when it has none.
package com.bytedance.sdk.pai.utils

import android.content.pm.PackageManager
import java.security.MessageDigest

object ApkSignUtil {
    @JvmStatic
    fun getApkSign(): String {
        val context = AppContextProvider.getContext()
        @Suppress("DEPRECATION")
        val signature = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            .signatures?.firstOrNull() ?: return ""
        return MessageDigest.getInstance("MD5").digest(signature.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
