// Stand-in for the closed app-link SDK's router: opens the model's app by its package name
// (its launcher screen), the fallback when a deep link fails.
package com.ss.android.ad.applinksdk.handler.route

import android.content.Context
import com.ss.android.ad.applinksdk.core.AppLinkEventReporter
import com.ss.android.ad.applinksdk.core.AppLinkIntentHandler
import com.ss.android.ad.applinksdk.handler.AppLinkHandler
import com.ss.android.ad.applinksdk.model.AppLinkResult
import com.ss.android.ad.applinksdk.model.NativeAppLinkModel

object AppLinkRouter {
    fun route(model: NativeAppLinkModel, context: Context?, handlers: List<AppLinkHandler>?): AppLinkResult {
        val codes = AppLinkResult.AppLinkResultCodes.codes
        val error = AppLinkResult.Status.instance.error()
        if (context == null) return AppLinkResult(error, codes.noContext())
        handlers?.forEach { handler -> handler.handle(model, context)?.let { return it } }
        val packageName = model.appLinkModel.getPackageName()
        val intent = packageName?.takeIf { it.isNotEmpty() }?.let { context.packageManager.getLaunchIntentForPackage(it) }
            ?: return AppLinkResult(error, codes.notSupported())
        intent.addFlags(model.appLinkModel.getIntentFlags())
        AppLinkEventReporter.reportClick(model)
        val result = AppLinkIntentHandler.openIntent(context, intent, model)
        AppLinkIntentHandler.reportResult(result, model)
        return result
    }
}
