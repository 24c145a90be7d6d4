// Stand-in for the closed ad download SDK's public API (host app info and the services a host
// registers): plain data and interfaces, only the members the project calls.
package com.ss.android.paidownload.api.model

class AppInfo(
    private var appId: String? = null,
    private var appName: String? = null,
    private var versionCode: Int = 0,
    private val channel: String? = null,
) {
    fun getAppId() = appId
    fun setAppId(value: String?) { appId = value }
    fun getAppName() = appName
    fun setAppName(value: String?) { appName = value }
    fun getVersionCode() = versionCode
    fun setVersionCode(value: Int) { versionCode = value }
    fun getChannel() = channel
}
