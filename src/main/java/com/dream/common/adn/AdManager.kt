/*
 * The flags and the network live in static state, so createAdvertiser must run before preInit and
 * any show call, or every placement counts as off. network() is the single gate: it checks the
 * switches in order, logs a refusal and records a count only for placements it lets through.
 */
package com.dream.common.adn

import ads.AdType
import advertising.AdvertisingManager
import android.app.Activity
import android.app.Application
import android.widget.LinearLayout
import logging.AdLogger

/**
 * The app's ad entry point. It loads the ad network named by [ADVERTISER] and asks it for the
 * placement's slot (from the app config, see [AdController]). A placement is shown only while ads
 * are enabled, review mode is off and its config switch is on; otherwise, and after the network
 * answers, the caller carries on. Review mode follows the app config's "review_mode" switch and
 * is off while there is no config.
 */
object AdManager {

    private const val ADVERTISER = "com.dream.adn.mediation.MediationAdvertising"

    /**
     * Held in memory only, so each process start begins with ads enabled.
     */
    private var adEnabled = true

    fun createAdvertiser() {
        AdvertisingManager.advertising = AdvertisingManager.createAdvertising(ADVERTISER)
    }

    fun preInit(app: Application) {
        AdvertisingManager.advertising?.init(app)
    }

    fun setAdEnabled(enabled: Boolean) {
        adEnabled = enabled
        AdLogger.log(this, "setAdEnabled: $enabled")
    }

    fun isReviewMode(): Boolean = AdController.isKeyEnabled("review_mode")

    /**
     * Returns empty text when no config is loaded or the key is missing.
     */
    fun queryExtInfo(key: String): String = AdController.config?.extInfo?.get(key) ?: ""

    private fun network(key: String): IAdvertising? {
        val advertising = AdvertisingManager.advertising
        if (!adEnabled || advertising == null || isReviewMode() || !AdController.isKeyEnabled(key)) {
            AdLogger.log(this, "$key: off")
            return null
        }
        AdController.recordAdCount(key)
        return advertising
    }

    fun showHalfScreenAd(key: String, activity: Activity, callback: (() -> Unit)?) {
        val advertising = network(key)
        if (advertising == null) {
            // When the placement is off, the callback runs at once on the caller's thread, before
            // the method returns.
            callback?.invoke()
            return
        }
        val codeId = AdController.obtainAdTypeId(AdType.HALF, key)
        AdController.onAdTypeUsed(AdType.HALF)
        advertising.showHalfScreenAd(activity, codeId) { callback?.invoke() }
    }

    fun showMediationBannerAd(key: String, container: LinearLayout, gravity: String) {
        // A banner has no callback; when it is off, the container is left untouched.
        val advertising = network(key) ?: return
        advertising.showBannerAd(container, AdController.obtainAdTypeId(AdType.BANNER, key), gravity)
    }
}
