/*
 * Holds SDK-wide state: the config, application, tag, enabled flag and pluggable providers, all
 * with setters private to this object. Provider getters create a default on first read when none
 * was set, so callers never get null. The defaults are empty app info, null ROM name and version,
 * and a logger that discards everything. appLinkHosts and appId fall back to an empty list and
 * "--".
 */
package com.ss.android.ad.applinksdk.core

import android.app.Application
import com.ss.android.ad.applinksdk.depend.AppConfig
import com.ss.android.ad.applinksdk.depend.AppIdProvider
import com.ss.android.ad.applinksdk.depend.AppInfoProvider
import com.ss.android.ad.applinksdk.depend.AppLinkHostProvider
import com.ss.android.ad.applinksdk.depend.DeviceInfoProvider
import com.ss.android.ad.applinksdk.depend.EventLogger
import com.ss.android.ad.applinksdk.depend.ServiceConfig
import org.json.JSONObject

object AppLinkSdk {
    var appConfig: AppConfig? = null
        private set

    private var cachedAppInfoProvider: AppInfoProvider? = null

    /**
     * The default returns an empty JSON object, so every optX lookup gets its default; for
     * example, enable_revise_data reads 1.
     */
    val appInfoProvider: AppInfoProvider
        get() {
            if (cachedAppInfoProvider == null) {
                cachedAppInfoProvider = DefaultAppInfoProvider()
            }
            return cachedAppInfoProvider!!
        }

    private var cachedEventListener: EventLogger? = null

    val eventListener: EventLogger
        get() {
            if (cachedEventListener == null) {
                cachedEventListener = NoopEventListener()
            }
            return cachedEventListener!!
        }

    private var cachedDeviceInfoProvider: DeviceInfoProvider? = null

    val deviceInfoProvider: DeviceInfoProvider
        get() {
            if (cachedDeviceInfoProvider == null) {
                cachedDeviceInfoProvider = NullDeviceInfoProvider()
            }
            return cachedDeviceInfoProvider!!
        }

    private var hostList: List<String>? = null

    /**
     * While the cached list is null or empty, each read asks the provider again. Once a non-empty
     * list is stored, it is kept. With no provider, the result is an empty list.
     */
    val appLinkHosts: List<String>
        get() {
            val f1 = hostList
            if (f1 == null || f1.isEmpty()) {
                val h1 = hostListProvider
                hostList = h1?.hosts()
            }
            val f2 = hostList
            return f2 ?: emptyList()
        }

    private var appIdSource: AppIdProvider? = null

    /**
     * The value is "--" when no provider is set or the provider returns null.
     */
    val appId: String
        get() {
            val g1 = appIdSource
            if (g1 != null) {
                val s = g1.appId()
                if (s != null) {
                    return s
                }
            }
            return "--"
        }

    private var hostListProvider: AppLinkHostProvider? = null

    var serviceConfig: ServiceConfig? = null
        private set

    var application: Application? = null
        private set

    var tag: String = ""
        private set

    /**
     * This is volatile, but AppLinkOpener reads it only once, when it is initialized.
     */
    @Volatile
    var enabled: Boolean = false
        private set

    class DefaultAppInfoProvider : AppInfoProvider {
        override fun appInfo(): JSONObject {
            return JSONObject()
        }
    }

    class NoopEventListener : EventLogger {
        override fun logEvent(priority: Int?, tag: String?, message: String?) {
        }

        override fun logService(serviceName: String, code: Int, extra: JSONObject?) {
        }
    }

    class NullDeviceInfoProvider : DeviceInfoProvider {
        override fun romName(): String? {
            return null
        }

        override fun romVersion(): String? {
            return null
        }
    }
}
