package com.dream.common.adn

import android.app.Activity
import android.app.Application
import logging.AdLogger

/**
 * The app's ad entry point. No ad network is linked into this build, so every ad request ends
 * as "no fill" and the caller carries on. Review mode follows the app config's "review_mode"
 * switch and is off while there is no config.
 */
object AdManager {

    fun createAdvertiser() {
        AdLogger.log(this, "createAdvertiser: no ad network linked")
    }

    fun preInit(app: Application) {
        AdLogger.log(this, "preInit: ${app.packageName}")
    }

    fun isReviewMode(): Boolean = AdController.isKeyEnabled("review_mode")

    fun queryExtInfo(key: String): String = AdController.config?.extInfo?.get(key) ?: ""

    fun showHalfScreenAd(key: String, activity: Activity, callback: (() -> Unit)?) {
        AdController.recordAdCount(key)
        AdLogger.log(this, "showHalfScreenAd: $key no fill")
        callback?.invoke()
    }
}
