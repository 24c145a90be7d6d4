/*
 * Keeps one launch intent and one resolver in static fields: registerHomeIntentResolver fills
 * both, isUninstallShortcut and navigateToRetain read them, and unregister clears them. A later
 * registration replaces the earlier one.
 */
package com.dream.common.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dream.baselib.utils.AppConfigUtils
import com.umeng.commonsdk.UMConfigure

/**
 * Remembers the launch intent and how to build the home screen's intent. A launch from the
 * "uninstall" app shortcut (extra "shortcut" = "uninstall") goes to the home screen with the
 * extra "retain" set, instead of the normal route.
 */
object NetworkManager {

    private var launchIntent: Intent? = null
    private var homeIntentResolver: ((Context) -> Intent)? = null

    fun registerHomeIntentResolver(intent: Intent?, resolver: (Context) -> Intent) {
        launchIntent = intent
        homeIntentResolver = resolver
    }

    /**
     * Yields false when no intent is registered or the extra is absent.
     */
    fun isUninstallShortcut(): Boolean = launchIntent?.getStringExtra("shortcut") == "uninstall"

    fun navigateToRetain(activity: Activity) {
        val resolver = homeIntentResolver ?: return
        // The resolver gets the activity as its Context; without a resolver nothing starts.
        activity.startActivity(resolver(activity).putExtra("retain", true))
    }

    /** Hands the statistics SDK the distribution [channel] that it reports under. */
    fun reportStats(channel: String) =
        UMConfigure.preInit(AppConfigUtils.getContext(), UMConfigure.appKey ?: "", channel)

    /** Drops the launch intent and resolver kept for [activity]. */
    fun unregister(activity: Activity) {
        // After this, isUninstallShortcut is false and navigateToRetain does nothing until the
        // next registration.
        launchIntent = null
        homeIntentResolver = null
    }
}
