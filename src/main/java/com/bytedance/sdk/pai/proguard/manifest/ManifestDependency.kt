package com.bytedance.sdk.pai.proguard.manifest

import android.content.Context
import com.bytedance.sdk.djx.utils.thread.TTThreadPool
import com.bytedance.sdk.pai.core.PAISdkContext
import com.bytedance.sdk.pai.utils.AppContextProvider
import com.bytedance.ttcnpa.ITTCNPADepend
import java.util.concurrent.ScheduledExecutorService

/**
 * Supplies the library with the app context, a delay executor, the debug flag, and both ids from
 * the boot config.
 */
internal class ManifestDependency : ITTCNPADepend {
    override fun a(logType: String, json: String) {
        // Library log events are not forwarded.
    }

    /**
     * Reads the current config on every call. Returns null when the config or key is missing.
     */
    override fun b(): String? {
        val config = BootSettings.config
        return config?.appConfig?.get("producer_id")
    }

    override fun d(): String? {
        val config = BootSettings.config
        return config?.appConfig?.get("propagate_id")
    }

    override fun e(): ScheduledExecutorService {
        return TTThreadPool.newDelayThreadPool()
    }

    override fun a(): Context {
        return AppContextProvider.getContext()
    }

    override fun c(): Boolean {
        return PAISdkContext.isDebug
    }
}
