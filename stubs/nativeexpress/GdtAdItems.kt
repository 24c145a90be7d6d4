// Stand-ins for the closed GroMore GDT adapter's ad items and holders behind AdEventListener
// (banner, interstitial, reward video, native list and express video): the GDT ad each wraps and
// the GroMore callbacks (SparseArray event messages) they report to.
package nativeexpress

import android.util.SparseArray
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import java.util.function.Function

typealias AdCallback = Function<SparseArray<Any?>, Any?>

/** A GDT error in GroMore's form. */
class AdErrorWrapper(error: AdError?) {
    @JvmField val code = error?.errorCode ?: -1
    @JvmField val message = error?.errorMsg
}

class NativeAdCallbackInfo {
    @JvmField var callback: AdCallback? = null
}

class AdCallbackHolder {
    @JvmField var callback: AdCallback? = null
}

class InterstitialAdHolder {
    @JvmField var callback: AdCallback? = null
    @JvmField var interstitialAd: UnifiedInterstitialAD? = null
}

/** A banner-style ad: its load callback and, once loaded, the holder of its event callback. */
class NativeAdBanner {
    @JvmField var callback: AdCallback? = null
    @JvmField var info: NativeAdCallbackInfo? = null

    fun prepare() {
        if (info == null) info = NativeAdCallbackInfo()
    }
}

class RewardAdItem {
    @JvmField var callback: AdCallback? = null
    @JvmField var info: AdCallbackHolder? = null

    fun prepare() {
        if (info == null) info = AdCallbackHolder()
    }
}

class InterstitialAdItem {
    @JvmField var callback: AdCallback? = null
    @JvmField var info: InterstitialAdHolder? = null
    @JvmField var interstitialAd: UnifiedInterstitialAD? = null
}

class NativeListAdHolder {
    @JvmField var callback: AdCallback? = null
}

class NativeExpressVideoAdItem {
    @JvmField var callback: AdCallback? = null
}

class NativeAdItem {
    @JvmField var visible = false
    @JvmField var listener: NativeAdItemListener? = null
    @JvmField var nativeAd: NativeUnifiedADData? = null
}

class NativeAdItemListener(@JvmField val item: NativeAdItem)

class NativeUnifiedAdItem {
    @JvmField var visible = false
    @JvmField var listener: NativeUnifiedAdListener? = null
    @JvmField var nativeAd: NativeUnifiedADData? = null
}

class NativeUnifiedAdListener(@JvmField val item: NativeUnifiedAdItem)

class NativeAdTypeHolder {
    @JvmField var listener: AdCallback? = null

    companion object {
        /** A failed load reaches the listener as event 60001 with the error under 50006. */
        @JvmStatic
        fun handleNoAd(holder: NativeAdTypeHolder, error: AdError?) {
            holder.listener?.apply(SparseArray<Any?>().apply {
                put(-99999987, 60001)
                put(-99999985, null)
                put(50006, AdErrorWrapper(error))
            })
        }
    }
}
