/*
 * Entry points that open an app link from a model and event config, each wrapping them in a
 * NativeAppLinkModel with the given settings. openLink marks open type 2 and routes through
 * AppLinkRouter with the application context. openLinkWithContext revises the model from cached
 * data, dispatches through AppLinkDispatcher and may retry through openLink. openLinkWithCallback
 * turns always-ask on and hands the callback to the dispatcher, returning nothing. openIntentLink
 * launches the model's ready Intent directly and reports the click and the result.
 */
package com.ss.android.ad.applinksdk.core

import android.content.Context
import android.content.Intent
import com.ss.android.ad.applinksdk.handler.AppLinkHandler
import com.ss.android.ad.applinksdk.handler.dispatch.AppLinkDispatcher
import com.ss.android.ad.applinksdk.handler.route.AppLinkRouter
import com.ss.android.ad.applinksdk.model.AppLinkModel
import com.ss.android.ad.applinksdk.model.AppLinkResult
import com.ss.android.ad.applinksdk.model.EventConfig
import com.ss.android.ad.applinksdk.model.NativeAppLinkModel
import com.ss.android.ad.applinksdk.model.SdkSettings

object AppLinkOpener {
    /**
     * This copies AppLinkSdk.enabled once, when the object is first initialized; later changes
     * there are not seen here.
     */
    @Volatile
    private var enabled: Boolean = AppLinkSdk.enabled

    fun openLink(
        appLinkModel: AppLinkModel,
        appLinkEventConfig: EventConfig,
        actionConfig: SdkSettings?,
        list: List<AppLinkHandler>?
    ): AppLinkResult {
        // This mutates the caller's model, which keeps open type 2 after the call.
        appLinkModel.setOpenType(2)
        val g1 = NativeAppLinkModel(appLinkModel, appLinkEventConfig)
        g1.actionConfig = actionConfig
        return AppLinkRouter.route(g1, AppLinkSdk.application, list)
    }

    fun openLinkWithContext(
        context: Context?,
        appLinkModel: AppLinkModel,
        appLinkEventConfig: EventConfig,
        actionConfig: SdkSettings?,
        list: List<AppLinkHandler>?
    ): AppLinkResult {
        // The fallback application may itself be null; it is passed on unchanged.
        val context1 = context ?: AppLinkSdk.application
        // Revision runs before wrapping, so the caller's model may gain a new log extra, package
        // name or open URL.
        AppLinkReviser.reviseModel(appLinkModel)
        val g1 = NativeAppLinkModel(appLinkModel, appLinkEventConfig)
        if (actionConfig != null) {
            // Always-ask is forced off on this path, the opposite of openLinkWithCallback.
            actionConfig.setAlwaysAsk(false)
        }
        g1.actionConfig = actionConfig
        var f1 = AppLinkDispatcher.dispatch(g1, context1, list)
        // A failed dispatch falls back to the direct app link when a package name is known
        if (actionConfig != null && actionConfig.isBlocked() && !f1.isSuccess) {
            val sequence = appLinkModel.getPackageName()
            if (sequence != null && sequence.length != 0) {
                val b2 = f1.code
                val a1 = AppLinkResult.AppLinkResultCodes.codes
                // Only the noContext and notSupported codes set skip-confirm before retrying; any
                // other failure code retries without it.
                if (b2 == a1.noContext() || f1.code == a1.notSupported()) {
                    actionConfig.setSkipConfirm(true)
                }
                // The retry uses the application context, not context1, and its result replaces
                // the first one.
                f1 = openLink(appLinkModel, appLinkEventConfig, actionConfig, list)
            }
        }
        return f1
    }

    fun openLinkWithCallback(
        context: Context?,
        appLinkModel: AppLinkModel,
        appLinkEventConfig: EventConfig,
        actionConfig: SdkSettings,
        list: List<AppLinkHandler>?,
        callback: AppLinkResultCallback?
    ) {
        val context1 = context ?: AppLinkSdk.application
        val g1 = NativeAppLinkModel(appLinkModel, appLinkEventConfig)
        // This mutates the caller's settings object, which stays set to always-ask afterwards.
        actionConfig.setAlwaysAsk(true)
        g1.actionConfig = actionConfig
        g1.callback = callback
        // The dispatch result is discarded here; the caller gets it only through the callback
        // handed to the dispatcher.
        AppLinkDispatcher.dispatch(g1, context1, list)
    }

    fun openIntentLink(
        context: Context?,
        appLinkModel: AppLinkModel,
        appLinkEventConfig: EventConfig,
        actionConfig: SdkSettings?
    ): AppLinkResult {
        val context1 = context ?: AppLinkSdk.application
        // The context is checked before the intent, so with neither available the result is
        // noContext, not nullIntent.
        if (context1 != null) {
            val intent: Intent? = appLinkModel.getIntent()
            if (intent != null) {
                appLinkModel.setOpenType(3)
                val g1 = NativeAppLinkModel(appLinkModel, appLinkEventConfig)
                g1.actionConfig = actionConfig
                // The click is reported before the intent is launched, and the result is reported
                // after.
                AppLinkEventReporter.reportClick(g1)
                val f1 = AppLinkIntentHandler.openIntent(context1, intent, g1)
                AppLinkIntentHandler.reportResult(f1, g1)
                return f1
            }
            return AppLinkResult(
                AppLinkResult.Status.instance.error(),
                AppLinkResult.AppLinkResultCodes.codes.nullIntent()
            )
        }
        return AppLinkResult(
            AppLinkResult.Status.instance.error(),
            AppLinkResult.AppLinkResultCodes.codes.noContext()
        )
    }
}
