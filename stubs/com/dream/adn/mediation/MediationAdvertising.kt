// Stand-in for the ad mediation network module (GroMore/Pangle, GDT, Kuaishou adapters), which no
// registry serves. It never shows an ad: every load reports no fill and the caller goes on.
package com.dream.adn.mediation

import android.app.Activity
import android.app.Application
import android.util.Log
import android.view.ViewGroup
import com.dream.common.adn.IAdvertising

class MediationAdvertising private constructor() : IAdvertising {

    override fun init(app: Application) {
        Log.d(TAG, "init ${app.packageName}: no ad network linked")
    }

    override fun showHalfScreenAd(activity: Activity, codeId: String?, onDone: () -> Unit) {
        Log.d(TAG, "half screen $codeId: no fill")
        onDone()
    }

    override fun showBannerAd(container: ViewGroup, codeId: String?, gravity: String) {
        Log.d(TAG, "banner $codeId ($gravity): no fill")
    }

    companion object {
        private const val TAG = "MediationAdvertising"
        private val shared by lazy { MediationAdvertising() }

        fun getInstance(): IAdvertising = shared
    }
}
