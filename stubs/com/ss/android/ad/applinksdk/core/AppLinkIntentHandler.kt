// Stand-in for the closed app-link SDK's intent opener: starts the intent when an activity takes
// it and reports the outcome as a deeplink success or failure.
package com.ss.android.ad.applinksdk.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ss.android.ad.applinksdk.model.AppLinkResult
import com.ss.android.ad.applinksdk.model.NativeAppLinkModel
import org.json.JSONObject

object AppLinkIntentHandler {
    private val codes = AppLinkResult.AppLinkResultCodes.codes
    private val status = AppLinkResult.Status.instance

    fun openIntent(context: Context, intent: Intent, model: NativeAppLinkModel): AppLinkResult {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) {
            return AppLinkResult(status.error(), codes.noActivity())
        }
        return try {
            context.startActivity(intent)
            AppLinkResult(status.success(), codes.opened())
        } catch (e: RuntimeException) {
            AppLinkEventReporter.reportOpenFail(intent.dataString, e.toString())
            AppLinkResult(status.error(), codes.startFailed())
        }
    }

    fun reportResult(result: AppLinkResult, model: NativeAppLinkModel) {
        AppLinkEventReporter.reportDeepLink(result.isSuccess, model, JSONObject().put("code", result.code))
        if (result.isSuccess) AppLinkEventReporter.reportOpen(model)
        model.callback?.onResult(result)
    }
}
