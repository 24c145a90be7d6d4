// Stand-in for the closed ad download SDK's host services: the interfaces a host registers with
// DownloadServiceManager, only the members the project calls.
package com.ss.android.paidownload.api.service

import android.content.Context
import com.ss.android.paidownload.api.model.AppInfo
import org.json.JSONObject

interface HostProvider {
    fun getAppInfo(): AppInfo
    fun hasLogin(): Boolean
}

interface LogService {
    fun log(msg: String?, level: Int)
    fun debug(tag: String, msg: String?)
    fun warn(tag: String, msg: String?, error: Throwable?)
}

interface PermissionChecker {
    fun hasPermissions(context: Context, permissions: List<String>): Boolean
}

interface SettingsProvider {
    fun getSettings(): JSONObject?
}
