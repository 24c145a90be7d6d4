/*
 * Lazily resolves a LogService and host AppInfo from DownloadServiceManager, then formats and
 * forwards SDK log lines. The levels are gated differently. debug and warn are sent to the
 * LogService only once one has been found. info and error write to Logcat and the LogService only
 * when the app channel is "local_test", and otherwise drop the message.
 */
package com.ss.android.paidownloadlib.utils

import android.text.TextUtils
import android.util.Log
import androidx.appcompat.widget.StringHelpers
import com.ss.android.paidownload.api.model.AppInfo
import com.ss.android.paidownload.api.service.HostProvider
import com.ss.android.paidownload.api.service.LogService
import com.ss.android.paidownloadlib.RuntimeState
import com.ss.android.paidownloadlib.addownload.DownloadServiceManager
import com.ss.android.paidownloadlib.addownload.GlobalInfo

/**
 * Both fields are filled on the first call that finds a value and then kept for later calls.
 */
object Logger2 {

    private var logService: LogService? = null
    private var appInfo: AppInfo? = null

    private fun isLoggerReady(): Boolean {
        return logService != null
    }

    /**
     * Unlike debug and warn, this does not need a LogService: Logcat output still happens, and the
     * service call is skipped when none is present.
     */
    fun info(className: String?, functionName: String?, msg: String) {
        ensureInitialized()
        if (!isLocalTestMode()) {
            return
        }
        val logMsg = buildLogMessage(className, functionName, null, msg, true)
        Log.d("[TTDownloaderLogger]", logMsg)
        logService?.log(logMsg, 3)
    }

    fun debug(className: String, functionName: String, msg: String) {
        ensureInitialized()
        if (!isLoggerReady()) {
            return
        }
        val logMsg = buildLogMessage(className, functionName, null, msg, true)
        logService?.debug("[TTDownloaderLogger]", logMsg)
    }


    fun warn(className: String, functionName: String, msg: String) {
        ensureInitialized()
        if (!isLoggerReady()) {
            return
        }
        val logMsg = buildLogMessage(className, functionName, null, msg, true)
        logService?.warn("[TTDownloaderLogger]", logMsg, null)
    }

    fun error(className: String?, functionName: String?, msg: String?) {
        ensureInitialized()
        if (!isLocalTestMode()) {
            return
        }
        val logMsg = buildLogMessage(className, functionName, null, msg, true)
        Log.e("[TTDownloaderLogger]", logMsg)
        logService?.log(logMsg, 6)
    }

    /**
     * Runs at the start of each public method, so a service that is missing at first is looked up
     * again on later calls until it is found.
     */
    private fun ensureInitialized() {
        if (logService == null) {
            logService = DownloadServiceManager.getService(LogService::class.java)
        }
        if (appInfo == null) {
            appInfo = DownloadServiceManager.getService(HostProvider::class.java)?.getAppInfo()
        }
    }

    /**
     * With isSdk true, className "A" and functionName "b" give the prefix "sdk:A.b:", and
     * className "A" alone gives "sdk:A:". A missing className gives no prefix, whatever
     * functionName is. The prefix is then passed to StringHelpers.concat together with msg.
     */
    private fun buildLogMessage(
        className: String?,
        functionName: String?,
        appName: String?,
        msg: String?,
        isSdk: Boolean
    ): String? {
        var prefix = ""
        if (isSdk) {
            if (!className.isNullOrEmpty() && !functionName.isNullOrEmpty()) {
                prefix = String.format("sdk:%s.%s:", className, functionName)
            } else if (!className.isNullOrEmpty() && functionName.isNullOrEmpty()) {
                prefix = String.format("sdk:%s:", className)
            }
        } else {
            if (!appName.isNullOrEmpty()) {
                prefix = String.format("app:%s", appName)
            }
        }
        return StringHelpers.concat(prefix, msg)
    }


    /**
     * With the runtime flag set, the channel comes from the AppInfo cached by ensureInitialized.
     * Otherwise it is read from GlobalInfo on each call.
     */
    private fun isLocalTestMode(): Boolean {
        if (RuntimeState.enabledFlag().get()){
            return TextUtils.equals(appInfo?.getChannel(), "local_test")

        }else{
            return TextUtils.equals(GlobalInfo.getAppInfo()?.getChannel(), "local_test")

        }
    }
}
