// Stand-in for the closed target-ad SDK: no ad network is linked, so it starts and answers every
// query with no fill (onFailed).
package com.alralin.ad

import ad.bid.ClientRequest
import adapi.AdModel
import android.content.Context
import com.bytedance.sdk.pai.proguard.targetad.InitCallback

interface Callback {
    fun onSuccess(model: AdModel, logId: String)
    fun onFailed()
}

object TargetAdSdk {
    var started = false
        private set

    @JvmStatic
    fun init(context: Context, callback: InitCallback) {
        started = true
    }

    @JvmStatic
    fun query(request: ClientRequest, callback: Callback) {
        callback.onFailed()
    }
}
