/*
 * Routes SDK diagnostics to AppLinkSdk.eventListener. Debug lines go through logEvent. Errors and
 * messages are wrapped in a JSON object with "msg" and "stack" keys and sent through logService
 * under a single service name, with status 1 for errors and 2 for messages. In a debuggable app,
 * either report can instead throw AppLinkDebugException.
 */
package com.ss.android.ad.applinksdk.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import com.ss.android.ad.applinksdk.core.AppLinkSdk
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object AppLinkLogger {

    class AppLinkDebugException(cause: Throwable) : RuntimeException(cause)

    fun log(tag: String?, msg: String?) {
        AppLinkSdk.eventListener.logEvent(Log.DEBUG, tag, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun reportError(err: Throwable?, message: String, throwIfDebuggable: Boolean = false) {
        // A missing cause is replaced with a fresh Throwable, so the "stack" field always has a
        // value.
        val error : Throwable = err ?: Throwable()
        if (throwIfDebuggable) {
            // The throw happens before any JSON is built, so in a debuggable app a report that
            // throws never reaches logService.
            throwIfDebuggable(error)
        }
        val jo = JSONObject()
        jo.put("msg", message)
        jo.put("stack", error.toString())
        AppLinkSdk.eventListener.logService(SERVICE_NAME, 1, jo)
    }

    @JvmStatic
    @JvmOverloads
    fun reportMessage(message: String, throwIfDebuggable: Boolean = false) {
        val error = Throwable()
        if (throwIfDebuggable) {
            throwIfDebuggable(error)
        }
        val jo = JSONObject()
        jo.put("msg", message)
        jo.put("stack", error.toString())
        AppLinkSdk.eventListener.logService(SERVICE_NAME, 2, jo)
    }

    private fun throwIfDebuggable(err: Throwable) {
        if (isDebuggable(AppLinkSdk.application)) {
            throw AppLinkDebugException(err)
        }
    }

    private fun isDebuggable(context: Context?): Boolean {
        if (null == context) {
            return false
        }
        val info = context.applicationInfo
        // A null context or a null applicationInfo counts as not debuggable, so the report is
        // logged instead of thrown.
        return info != null && 0 != info.flags and ApplicationInfo.FLAG_DEBUGGABLE
    }

    private const val SERVICE_NAME = "service_adapplink"

}
