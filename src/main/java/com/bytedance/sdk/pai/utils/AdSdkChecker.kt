/*
 * Finds out at runtime whether optional ad and player classes are on the classpath by loading them
 * by name. The ad check also requires the player class.
 */
package com.bytedance.sdk.pai.utils

import android.text.TextUtils

object AdSdkChecker {

    private val adSdkClassName = "com.alralin.ad.TargetAdSdk"

    private val playerViewClassName = "com.alralin.video.vod.DJXPlayerView"

    fun isAdSdkAvailable(): Boolean {
        return isClassAvailable(adSdkClassName) && isClassAvailable(playerViewClassName)
    }

    fun isPlayerAvailable(): Boolean {
        return isClassAvailable(playerViewClassName)
    }

    private fun isClassAvailable(className: String): Boolean {
        if (TextUtils.isEmpty(className)) {
            return false
        }
        // Class.forName also initializes the class. Only ClassNotFoundException is caught, so
        // other loading errors propagate to the caller.
        try {
            Class.forName(className)
            return true
        } catch (ignored: ClassNotFoundException) {
        }

        return false
    }
}
