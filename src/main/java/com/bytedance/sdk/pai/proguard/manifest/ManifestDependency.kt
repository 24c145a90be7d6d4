/*
 * Supplies the TTCNPA library with what it needs from the host: the "producer_id" and
 * "propagate_id" values from BootSettings' app config (exposed as storagePath and versionName), a
 * delay thread pool, the app context and the SDK debug flag. Report calls are dropped.
 */
package com.bytedance.sdk.pai.proguard.manifest

import android.content.Context
import com.bytedance.sdk.djx.utils.thread.TTThreadPool
import com.bytedance.sdk.pai.core.PAISdkContext
import com.bytedance.sdk.pai.utils.AppContextProvider
import com.bytedance.ttcnpa.ITTCNPADepend
import java.util.concurrent.ScheduledExecutorService

internal class ManifestDependency : ITTCNPADepend {
    override fun report(logType: String, json: String) {
        // Library log events are not forwarded.
    }

    /**
     * Null when config, its app config or the key is absent.
     */
    override val storagePath: String? get() {
        val config = BootSettings.config
        return config?.appConfig?.get("producer_id")
    }

    override val versionName: String? get() {
        val config = BootSettings.config
        return config?.appConfig?.get("propagate_id")
    }

    /**
     * Each read calls newDelayThreadPool again, and nothing is cached here.
     */
    override val executor: ScheduledExecutorService get() {
        return TTThreadPool.newDelayThreadPool()
    }

    override val context2: Context get() {
        return AppContextProvider.getContext()
    }

    override val isDebug: Boolean get() {
        return PAISdkContext.isDebug
    }
}
