/*
 * Passes calls straight through to TargetAdSdk: init supplies the context from ContextHolder and
 * an InitCallback holding the privacy controller, and query forwards the request and callback
 * unchanged.
 */
package com.bytedance.sdk.pai.proguard.targetad

import ad.bid.ClientRequest
import com.bytedance.sdk.pai.targetad.PAITargetAdPrivacyController
import com.bytedance.sdk.pai.utils.ContextHolder
import com.alralin.ad.Callback
import com.alralin.ad.TargetAdSdk

object TargetAdManager {

    /**
     * 初始化
     */
    fun init(controller: PAITargetAdPrivacyController) {
        val context = ContextHolder.getContext()
        TargetAdSdk.init(context, InitCallback(controller))
    }

    /**
     * 查询广告
     */
    fun query(request: ClientRequest, callback: Callback) {
        TargetAdSdk.query(request, callback)
    }
}
