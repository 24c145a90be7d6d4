// Stand-in for the closed app-link SDK's host interfaces (what a host app supplies to AppLinkSdk).
package com.ss.android.ad.applinksdk.depend

import android.content.Context
import android.content.Intent
import org.json.JSONObject

interface AppConfig {
    fun startIntent(intent: Intent, context: Context)
}

interface AppIdProvider {
    fun appId(): String?
}

interface AppInfoProvider {
    fun appInfo(): JSONObject
}

interface AppLinkHostProvider {
    fun hosts(): List<String>?
}

interface DeviceInfoProvider {
    fun romName(): String?
    fun romVersion(): String?
}

interface EventLogger {
    fun logEvent(priority: Int?, tag: String?, message: String?)
    fun logService(serviceName: String, code: Int, extra: JSONObject?)
}

interface ServiceConfig
