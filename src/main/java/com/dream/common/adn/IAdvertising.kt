/*
 * AdManager calls init from preInit with the Application, then calls the show methods; codeId is
 * nullable, so an implementation must cope with a missing slot code.
 */
package com.dream.common.adn

import android.app.Activity
import android.app.Application
import android.view.ViewGroup

/**
 * One ad network behind [AdManager]; [advertising.AdvertisingManager.createAdvertising] loads the
 * implementation by class name. Each show call ends in [onDone] whether or not an ad was shown.
 */
interface IAdvertising {
    fun init(app: Application)

    fun showHalfScreenAd(activity: Activity, codeId: String?, onDone: () -> Unit)

    fun showBannerAd(container: ViewGroup, codeId: String?, gravity: String)
}
