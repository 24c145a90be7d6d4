/*
 * Requests runtime permissions through TTDelegateActivity and checks storage access. Each
 * request's listener is kept in a concurrent map under a string key built from the current time in
 * milliseconds. The activity later reports the result through notifyGranted or notifyDenied with
 * that key. Each notify call removes the listener before invoking it, so a listener fires at most
 * once. The storage check combines the legacy write permission with the API 33 media permissions,
 * using needsTargetSdk33Opt to decide whether the media ones count.
 */
package com.ss.android.paidownloadlib.utils

import android.Manifest
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.core.content.SharedHelpers
import com.ss.android.paidownload.api.service.PermissionChecker
import com.ss.android.paidownload.api.service.SettingsProvider
import com.ss.android.paidownloadlib.activity.TTDelegateActivity
import com.ss.android.paidownloadlib.addownload.DownloadServiceManager
import com.ss.android.paidownloadlib.addownload.GlobalInfo
import com.ss.android.paidownloadlib.event.CommonLoggerImpl
import com.ss.android.socialbase.paidownloader.utils.StorageUtils

object PermissionUtils {

    /**
     * Concurrent because entries are added at request time and removed when results are delivered,
     * which may happen on different threads.
     */
    private val listenerMap: MutableMap<String?, PermissionListener> = SharedHelpers.newConcurrentMap()
    private var packageManager: PackageManager? = null
    private var packageInfo:PackageInfo? = null

    @JvmStatic
    fun requestPermissions(permissions: Array<String>, listener: PermissionListener?) {
        // An empty array stores no listener and starts no request, so the listener is never
        // called.
        if (permissions.isEmpty()) {
            return
        }
        val key = System.currentTimeMillis().toString()
        // A null listener is not stored, but the permission request is still sent.
        putListener(key, listener)
        TTDelegateActivity.requestPermission(key, permissions)
    }


    private fun putListener(key: String, listener: PermissionListener?) {
        if (!TextUtils.isEmpty(key) && listener != null) {
            listenerMap.put(key, listener)
        }
    }


    private fun removeListener(key: String?): PermissionListener? {
        if (TextUtils.isEmpty(key)) {
            return null
        }
        return listenerMap.remove(key)
    }


    interface PermissionListener {
        fun onGranted()
        fun onDenied(permission: String?)
    }

    /**
     * Returns true when StorageUtils says no storage check is needed or WRITE_EXTERNAL_STORAGE is
     * granted. Otherwise it returns true only if the API 33 handling applies and at least one of
     * the audio, video or image media permissions is granted.
     */
    fun checkStoragePermission(): Boolean {
        return if (!StorageUtils.needCheckStoragePermission() || hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) true
        else needsTargetSdk33Opt() && (hasPermission(Manifest.permission.READ_MEDIA_AUDIO) ||
                hasPermission(Manifest.permission.READ_MEDIA_VIDEO) ||
                hasPermission(Manifest.permission.READ_MEDIA_IMAGES))
    }


    @JvmStatic
    fun notifyGranted(key: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        val listener = removeListener(key)
        listener?.onGranted()
    }

    @JvmStatic
    fun hasPermission(permission: String): Boolean {
        // Returns false when no PermissionChecker service is registered, whatever the real grant
        // state is.
        val permissionChecker = DownloadServiceManager.getService(PermissionChecker::class.java)
        if (permissionChecker != null) {
            val context = GlobalInfo.getContext()
            val list = listOf<String>(permission)
            return permissionChecker.hasPermissions(context, list)
        }
        return false
    }


    @JvmStatic
    fun notifyDenied(key: String?, permission: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        val listener = removeListener(key)
        listener?.onDenied(permission)
    }

    /**
     * PackageManager and PackageInfo are looked up once and cached for later calls.
     */
    @JvmStatic
    fun needsTargetSdk33Opt(): Boolean {
        try {
            if (packageManager == null) {
                packageManager = GlobalInfo.getContext().packageManager
            }
            if (packageInfo == null) {
                packageInfo = packageManager?.getPackageInfo(GlobalInfo.getContext().packageName, 0)
            }
            // 支持新旧存储逻辑的sdk target判断逻辑
            if (packageInfo?.applicationInfo != null) {
                val needsTargetSdk33Opt = packageInfo?.applicationInfo?.targetSdkVersion

                // For example, targetSdkVersion 33 on a device with API 32 gives false. Both the
                // target and the device must be at 33 or above.
                if (needsTargetSdk33Opt != null
                    && needsTargetSdk33Opt >= 33
                    && Build.VERSION.SDK_INT >= 33
                ) {
                    return true
                } else {
                    return false
                }
            } else {
                CommonLoggerImpl.getInstance().logEvent("bdal_get_application_info_failed", null, null)

            }

            // The settings flag is consulted only when applicationInfo is missing. The flag must
            // equal 1 and the device must run API 33 or above.
            val settingsProvider = DownloadServiceManager.getService(SettingsProvider::class.java)

            if (settingsProvider != null) {
                val paiConfig = settingsProvider.getSettings()
                // 项目配置是适配target33则判断是否为target33环境
                if (paiConfig != null) {
                    return paiConfig.optInt("enable_download_target_33_opt", 0) == 1
                            && Build.VERSION.SDK_INT >= 33
                }
            }
            return false

        } catch (e: PackageManager.NameNotFoundException) {
            Logger2.error(
                "PermissionUtils",
                "whetherNeedOptReadWritePermission",
                "判断是否需要进行target33适配时，出现了异常"
            )
            // Only NameNotFoundException is caught here; any other exception leaves the method.
            return false
        }

    }
}
