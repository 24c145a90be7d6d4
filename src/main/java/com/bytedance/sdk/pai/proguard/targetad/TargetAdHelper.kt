/*
 * Bridges public ad requests to TargetAdSdk through TargetAdManager, and both init and query first
 * check AdSdkChecker.isAdSdkAvailable(). query converts a PAIAdRequest into a ClientRequest and
 * sends it. QueryCallback then wraps the returned AdModel in an AdWrapper before handing it to the
 * caller's callback.
 */
package com.bytedance.sdk.pai.proguard.targetad

import android.util.Log
import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.idl.model.AcceptedSize
import com.bytedance.sdk.pai.idl.model.Adslot
import com.bytedance.sdk.pai.idl.model.App
import com.bytedance.sdk.pai.idl.model.User
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.ad.PAIAd
import com.bytedance.sdk.pai.model.ad.PAIAdRequest
import com.bytedance.sdk.pai.targetad.PAITargetAdPrivacyController
import com.bytedance.sdk.pai.proguard.admodel.AdWrapper
import com.bytedance.sdk.pai.utils.AdSdkChecker
import com.bytedance.sdk.pai.utils.ApkSignUtil
import com.bytedance.sdk.pai.utils.AppContextProvider
import com.alralin.ad.Callback
import adapi.AdModel
import ad.bid.ClientRequest

object TargetAdHelper {

    /**
     * 初始化
     */
    fun init(controller: PAITargetAdPrivacyController) {
        // When the SDK is unavailable, init does nothing and reports nothing.
        if (AdSdkChecker.isAdSdkAvailable()) {
            TargetAdManager.init(controller)
        }
    }

    /**
     * Copies the slot, user and app fields of the public request into the SDK request types,
     * converting adType and pos with toInt() and turning each accepted size into a new
     * AcceptedSize.
     */
    private fun buildClientRequest(query: PAIAdRequest): ClientRequest {
        val request = ClientRequest()
        request.uid = query.uid
        val app = App()
        app.apkSign = ApkSignUtil.getApkSign()
        app.packageName = AppContextProvider.getContext().packageName
        request.app = app
        val adSlot = Adslot()
        adSlot.id = query.adslot.id
        adSlot.adtype = query.adslot.adType.toInt()
        adSlot.pos = query.adslot.pos.toInt()
        val acceptedSize = mutableListOf<AcceptedSize>()
        query.adslot.acceptedSize.forEach {
            val size = AcceptedSize()
            size.creativeType = it.creativeType
            size.width = it.width
            size.height = it.height
            acceptedSize.add(size)
        }
        adSlot.acceptedSize = acceptedSize
        adSlot.isSupportDpl = query.adslot.isSupportDp()
        adSlot.isSupportUlink = query.adslot.isSupportUlink()
        adSlot.isFilterUnlistedPackage = query.adslot.isFilterUnlistedPackage()
        adSlot.acceptedInteractionType = query.adslot.getAcceptedInteractionType()
        adSlot.minimumCpm = query.adslot.getMinimumCpm()
        adSlot.adCount = query.adslot.getAdCount()
        adSlot.videoMinDuration = query.adslot.getVideoMinDuration()
        adSlot.videoMaxDuration = query.adslot.getVideoMaxDuration()
        adSlot.supportPackage = query.adslot.getSupportPkg()
        request.adslot = adSlot
        request.query = query.query
        // user is set only when the query carries one; otherwise the ClientRequest default stays.
        query.user?.let { paiUser ->
            request.user = User().apply {
                gender = paiUser.gender
                age = paiUser.age
                keywords = paiUser.keywords
            }
        }
        // This App replaces the one assigned to request.app above, and it also takes version, the
        // paid flag and the personal-ads type when query.app is present.
        val requestApp = App()
        requestApp.apkSign = ApkSignUtil.getApkSign()
        requestApp.packageName = AppContextProvider.getContext().packageName
        if (query.app != null) {
            requestApp.version = query.app.version
            requestApp.isPaidApp = query.app.isPaidApp
            requestApp.personalAdsType = query.app.personalAdsType
        }
        request.app = requestApp
        return request
    }

    /**
     * 查询广告
     */
    fun query(query: PAIAdRequest, callback: IPAIService.IPAICallback<PAIAd>) {
        // If the SDK is missing, only an error is logged, and callback gets neither onSuccess nor
        // onError.
        if (AdSdkChecker.isAdSdkAvailable()) {
            val request = buildClientRequest(query)
            TargetAdManager.query(request, QueryCallback(callback))
        } else {
            Log.e("TargetAdHelper", "TargetAdSdk or VideoPlayer not exist")
        }
    }

    private fun createAd(model: AdModel) = AdWrapper(model)

    /**
     * onSuccess passes logId on as the request id in PAIOthers, while onFailed carries nothing
     * beyond PAIError.build().
     */
    private class QueryCallback(private val callback: IPAIService.IPAICallback<PAIAd>): Callback {
        override fun onSuccess(model: AdModel, logId: String) {
            callback.onSuccess(createAd(model), PAIOthers().setRequestId(logId))
        }

        override fun onFailed() {
            callback.onError(PAIError.build())
        }
    }
}
