// Stand-in for the closed ad download SDK's core: global host state and the service registry
// that a host fills and the SDK's helpers read.
package com.ss.android.paidownloadlib.addownload

import android.content.Context
import com.ss.android.paidownload.api.model.AppInfo
import java.util.concurrent.ConcurrentHashMap

object GlobalInfo {
    private lateinit var context: Context
    private var appInfo = AppInfo()

    @JvmStatic
    fun init(context: Context, appInfo: AppInfo) {
        this.context = context.applicationContext
        this.appInfo = appInfo
    }

    @JvmStatic
    fun getContext(): Context = context

    @JvmStatic
    fun getAppInfo(): AppInfo = appInfo
}

object DownloadServiceManager {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun <T : Any> register(type: Class<T>, service: T) {
        services[type] = service
    }

    @JvmStatic
    fun <T> getService(type: Class<T>): T? = type.cast(services[type])
}
