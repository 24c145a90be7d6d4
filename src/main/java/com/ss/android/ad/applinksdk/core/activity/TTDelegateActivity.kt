/*
 * Starts TTDelegateActivity from the SDK's stored Application, packing a package name, model id
 * and fixed type into the launch intent. startWithPackage builds the intent and hands it to
 * launchIntent, which picks between the host's AppConfig and a direct start. Both read AppLinkSdk
 * state, so the SDK must already hold an application for anything to launch.
 */
package com.ss.android.ad.applinksdk.core.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.ss.android.ad.applinksdk.depend.AppConfig
import com.ss.android.ad.applinksdk.core.AppLinkSdk

class TTDelegateActivity : Activity() {

    companion object Launcher {

        /**
         * Does nothing at all when AppLinkSdk.application is null, with no error reported to the
         * caller.
         */
        fun startWithPackage(`package`: String?, modelId: Long, flags: Int) {
            val app: Application? = AppLinkSdk.application
            if (app != null) {
                val intent = Intent(app, TTDelegateActivity::class.java)
                // Replaces any existing flags outright; on the direct path an Application context
                // needs FLAG_ACTIVITY_NEW_TASK here or Android refuses the start.
                intent.flags = flags
                intent.putExtra("type", 11)
                intent.putExtra("model_id", modelId)
                intent.putExtra("package_name", `package`)
                launchIntent(intent, app)
            }
        }

        // Lets the host app start the intent when it supplies a config, otherwise starts it directly
        fun launchIntent(intent: Intent, context: Context) {
            val appConfig: AppConfig? = AppLinkSdk.appConfig
            if (appConfig != null) {
                appConfig.startIntent(intent, context)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
