/*
 * Adapts an AdModel to the PAIAd interface that callers use, treating the model as the imported
 * AdModelImpl type throughout. Getters read creative fields, price, request id and app compliance
 * data from the model, returning null, -1 or an empty string when parts are missing. Setters and
 * registerViewForInteraction push state back into the model: playback flags, wrapped video and
 * interaction callbacks, click listeners and a visibility reporter. The private to*Callback
 * helpers turn the public, nullable listeners into the internal callback types so the model can
 * call them without null checks.
 */
package com.bytedance.sdk.pai.proguard.admodel

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.pai.idl.model.InteractionType
import com.bytedance.sdk.pai.model.ad.AdInteractionListener
import com.bytedance.sdk.pai.model.ad.PAIAd
import com.bytedance.sdk.pai.model.ad.PAIAdView
import com.bytedance.sdk.pai.model.ad.PAIAppDownloadListener
import com.bytedance.sdk.pai.model.ad.PAIComplianceInfo
import com.bytedance.sdk.pai.model.ad.PAIVideoAdListener
import com.alralin.ad.model.EmptyView
import ad.bid.AdViewFactory as AdModelImpl
import ad.bid.AdShowCallback
import ad.bid.AdClickListener as BidClickListener
import app.context.ContextProvider
import addownload.DownloadCallback
import adsdk.SplitScreenAdListener
import addownload.SplitScreenRegistry
import adapi.AdInteractionCallback
import adapi.AdModel
import adapi.VideoAdCallback

/**
 * The constructor accepts any AdModel, but every method casts it to AdModelImpl, so a model of
 * another type makes those calls throw ClassCastException.
 */
open class AdWrapper(private val model: AdModel): PAIAd {

    /**
     * The returned adapter is never null; it forwards to callback when one is given and does
     * nothing otherwise.
     */
    private fun toInteractionCallback(callback: AdInteractionListener?): AdInteractionCallback {
        return object : AdInteractionCallback {
            override fun onAdClicked(view: View?) {
                callback?.onAdClicked(view)
            }

            override fun onAdShow() {
                callback?.onAdShow()
            }
        }
    }

    /**
     * Returns null when the model has no material; otherwise it copies the image views, the
     * primary view as the video view and the tertiary view as the cover into a new PAIAdView, and
     * the casts to View? let missing views stay null.
     */
    override fun getAdView(): PAIAdView? {
        val adModel = model as AdModelImpl
        if (adModel.createMaterial() == null) {
            return null
        }
        return PAIAdView().apply {
            imageViews = adModel.createMaterial()!!.imageViews
            videoView = adModel.createMaterial()!!.primary as View?
            coverImageView = adModel.createMaterial()!!.tertiary as View?
        }
    }

    override fun getAppName(): String? {
        return (model as AdModelImpl).ad?.creative?.appName
    }

    override fun getButtonText(): String? {
        return (model as AdModelImpl).ad?.creative?.buttonText
    }

    override fun getComplianceInfo(): PAIComplianceInfo {
        val adModel = model as AdModelImpl
        return PAIComplianceInfo().apply {
            appName = adModel.appInfo.appName
            appVersion = adModel.appInfo.appVersion
            developersName = adModel.appInfo.developersName
            permissions = adModel.appInfo.permissions
            privacyPolicyUrl = adModel.appInfo.privacyPolicyUrl
            descUrl = adModel.appInfo.descUrl
        }
    }

    /**
     * The numeric value of creativeType is returned, and -1 means the ad, creative or type is
     * absent; getImageMode and getInteractionType follow the same rule.
     */
    override fun getCreativeType(): Int {
        return (model as AdModelImpl).ad?.creative?.creativeType?.value ?: -1
    }

    override fun getDescription(): String? {
        return (model as AdModelImpl).ad?.creative?.description
    }

    override fun getIcon(): String? {
        return (model as AdModelImpl).ad?.creative?.icon
    }

    override fun getImageMode(): Int {
        return (model as AdModelImpl).ad?.creative?.imageMode?.value ?: -1
    }

    override fun getInteractionType(): Int {
        return (model as AdModelImpl).ad?.creative?.interactionType?.value ?: -1
    }

    override fun getPhoneNum(): String? {
        return (model as AdModelImpl).ad?.creative?.phoneNum
    }

    /**
     * The price is converted with toInt(), and -1 stands for no ad or no price.
     */
    override fun getPrice(): Int {
        return (model as AdModelImpl).ad?.price?.toInt() ?: -1
    }

    /**
     * The return type is non-null while bidData.requestId may be null, hence the empty-string
     * fallback.
     */
    override fun getRequestId(): String {
        return (model as AdModelImpl).bidData.requestId ?: ""
    }

    override fun getSource(): String? {
        return (model as AdModelImpl).ad?.creative?.source
    }

    override fun getTitle(): String? {
        return (model as AdModelImpl).ad?.creative?.title
    }

    /**
     * Stores the wrapped callback on the model and makes sure the container holds an EmptyView.
     * When the model has an ad, it then sets a click listener on each clickable view and arms the
     * EmptyView with an AdShowCallback; with no ad, only the callback and the EmptyView are set
     * up.
     */
    override fun registerViewForInteraction(
        adContainer: ViewGroup,
        clickableViews: MutableList<View>,
        callback: AdInteractionListener?
    ) {
        val interactionCallback = toInteractionCallback(callback)
        val adModel = model as AdModelImpl
        adModel.interactionCallback = interactionCallback
        // 上报可视化展示
        var emptyView: EmptyView? = null
        // Reuses the first EmptyView already in the container, so registering the same container
        // again does not add another one.
        for (i in 0 until adContainer.childCount) {
            val child = adContainer.getChildAt(i)
            if (child is EmptyView) {
                emptyView = child
                break
            }
        }
        if (emptyView == null) {
            emptyView = EmptyView(ContextProvider.getContext(), adContainer).apply {
                adContainer.addView(this)
            }
        }
        val targetAd = adModel.ad
        if (targetAd != null) {
            // 设置点击事件
            clickableViews.forEach { clickableView ->
                if (targetAd.creative?.interactionType == InteractionType.SplitScreenApp) {
                    val splitScreenAdListener = SplitScreenAdListener(targetAd, adModel.fallbackQuery)
                    adModel.adListener = splitScreenAdListener
                    SplitScreenRegistry.getInstance().bindListener(splitScreenAdListener.hashCode(),
                        splitScreenAdListener.innerListener, splitScreenAdListener.handler)
                }
                clickableView.setOnClickListener(BidClickListener(adModel, clickableView, targetAd))
            }
            // 设置可视化上报
            val showCallback = AdShowCallback(targetAd, adModel, clickableViews)
            // emptyView is non-null at this point, and show checking is switched on only after
            // showCallback is attached.
            emptyView?.apply {
                setCallback(showCallback)
                setNeedCheckingShow(true)
            }
        }
    }

    override fun setActivityForDownloadApp(activity: Activity?) { }

    override fun setAutoPlay(autoPlay: Boolean) {
        (model as AdModelImpl).autoPlay = autoPlay
    }

    /**
     * The callback is recorded only when the model already has an adListener, which in this class
     * is assigned only by registerViewForInteraction for split-screen app ads, so call order
     * matters; each call appends another callback rather than replacing earlier ones.
     */
    override fun setDownloadListener(listener: PAIAppDownloadListener?) {
        val downloadCallback = toDownloadCallback(listener)
        (model as AdModelImpl).adListener?.apply {
            if (downloadCallback != null) {
                downloadCallbacks.add(downloadCallback)
            }
        }
    }

    override fun setMute(isMuted: Boolean) {
        (model as AdModelImpl).muted = isMuted
    }

    /**
     * Replaces any previous video callback; a null listener still installs an adapter whose
     * methods do nothing.
     */
    override fun setVideoAdListener(listener: PAIVideoAdListener?) {
        val videoAdCallback = toVideoCallback(listener)
        (model as AdModelImpl).videoAdCallback = videoAdCallback
    }

    private fun toDownloadCallback(listener: PAIAppDownloadListener?): DownloadCallback {
        return object : DownloadCallback {
            override fun onDownloadStart() {
                listener?.onDownloadStart()
            }

            override fun onDownloadFailed(message: String?) {
                listener?.onDownloadFailed(message)
            }

            override fun onDownloadFinished() {
                listener?.onDownloadFinished()
            }

            override fun onInstalled() {
                listener?.onInstalled()
            }

            override fun onDownloadPaused() {
                listener?.onDownloadPaused()
            }

            override fun onIdle() {
                listener?.onIdle()
            }
        }
    }

    /**
     * Video events, including the code, message and throwable of onVideoError, pass through
     * unchanged when listener is set.
     */
    private fun toVideoCallback(listener: PAIVideoAdListener?): VideoAdCallback {
        return object : VideoAdCallback {
            override fun onProgressUpdate(progress: Long) {
                listener?.onProgressUpdate(progress)
            }

            override fun onVideoAdComplete() {
                listener?.onVideoAdComplete()
            }

            override fun onVideoAdContinuePlay() {
                listener?.onVideoAdContinuePlay()
            }

            override fun onVideoAdPaused() {
                listener?.onVideoAdPaused()
            }

            override fun onVideoAdStartPlay() {
                listener?.onVideoAdStartPlay()
            }

            override fun onVideoError(code: Int, message: String?, throwable: Throwable?) {
                listener?.onVideoError(code, message, throwable)
            }

            override fun onVideoLoad() {
                listener?.onVideoLoad()
            }
        }
    }
}
