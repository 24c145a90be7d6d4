// Stand-in for the closed app-link SDK's dispatcher: the caller's handlers first, then the open
// URL as a deep link (restricted to the model's package when one is given).
package com.ss.android.ad.applinksdk.handler.dispatch

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ss.android.ad.applinksdk.core.AppLinkEventReporter
import com.ss.android.ad.applinksdk.core.AppLinkIntentHandler
import com.ss.android.ad.applinksdk.handler.AppLinkHandler
import com.ss.android.ad.applinksdk.model.AppLinkResult
import com.ss.android.ad.applinksdk.model.NativeAppLinkModel

object AppLinkDispatcher {
    fun dispatch(model: NativeAppLinkModel, context: Context?, handlers: List<AppLinkHandler>?): AppLinkResult {
        val codes = AppLinkResult.AppLinkResultCodes.codes
        val error = AppLinkResult.Status.instance.error()
        if (context == null) return AppLinkResult(error, codes.noContext())
        handlers?.forEach { handler -> handler.handle(model, context)?.let { return it } }
        val url = model.appLinkModel.getOpenUrl()
        if (url.isNullOrEmpty()) return AppLinkResult(error, codes.notSupported())
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(model.appLinkModel.getIntentFlags())
        model.appLinkModel.getPackageName()?.takeIf { it.isNotEmpty() }?.let { intent.setPackage(it) }
        AppLinkEventReporter.reportClick(model)
        val result = AppLinkIntentHandler.openIntent(context, intent, model)
        AppLinkIntentHandler.reportResult(result, model)
        return result
    }
}
