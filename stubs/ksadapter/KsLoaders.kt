// Stand-in for the GroMore Kuaishou adapter's ad loaders (closed ad SDK): no ad is ever loaded,
// so each loader only holds what its release drops.
package ksadapter

import android.app.Activity
import android.view.View
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsSplashScreenAd

class KsBannerAdLoader {
    var bannerView: View? = null
    fun destroy() { bannerView = null }
}

class KsFeedAdLoader {
    var feedView: View? = null
    fun destroy() { feedView = null }
}

class KsFullVideoLoader {
    @JvmField var statClass: KsFullScreenVideoAd? = null
    /** No ad is loaded, so there is nothing to show. */
    fun showAd(activity: Activity) {}
}

class KsInterstitialLoader {
    @JvmField var statClass: KsInterstitialAd? = null
    @JvmField var muted = false
    fun isMuted() = muted
}

class KsRewardVideoLoader {
    @JvmField var statClass: KsRewardVideoAd? = null
    /** No ad is loaded, so there is nothing to show. */
    fun showAd(activity: Activity) {}
}

class KsNativeAdLoader {
    var nativeView: View? = null
    fun release() { nativeView = null }
}

class KsSplashAdLoader {
    var splashView: View? = null
    @JvmField var splashScreenAd: KsSplashScreenAd? = null
    fun release() { splashView = null }
}
