// Stand-in for the Kuaishou ad SDK's ad types (closed ad SDK): only the members the adapters call.
package com.kwad.sdk.api

import android.content.Context
import android.view.View

interface KsDrawAd {
    fun getDrawView(context: Context): View?
}

interface KsFullScreenVideoAd {
    interface FullScreenVideoAdInteractionListener
    fun setFullScreenVideoAdInteractionListener(listener: FullScreenVideoAdInteractionListener?)
}

interface KsInterstitialAd {
    interface AdInteractionListener
    fun setAdInteractionListener(listener: AdInteractionListener?)
    fun showInterstitialAd(activity: android.app.Activity, config: KsVideoPlayConfig)
}

interface KsRewardVideoAd {
    interface RewardAdInteractionListener
    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener?)
}

interface KsSplashScreenAd {
    interface SplashScreenAdInteractionListener
    fun getView(context: Context, listener: SplashScreenAdInteractionListener?): View?
}

/** How a video ad plays: with sound or muted. */
class KsVideoPlayConfig private constructor(@JvmField val videoSoundEnable: Boolean) {
    class Builder {
        private var soundEnable = true
        fun videoSoundEnable(enable: Boolean) = apply { soundEnable = enable }
        fun build() = KsVideoPlayConfig(soundEnable)
    }
}
