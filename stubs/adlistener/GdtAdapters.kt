// Stand-ins for the closed GroMore GDT adapters that AdEventListener reports to: the native ad
// (TransferChunk) and the banner (ByteArrayMediaDataSource) with its slot's bidder. No ad network
// is here, so nothing bids and nothing is shown.
package adlistener

import com.qq.e.ads.banner2.UnifiedBannerView
import nativeexpress.AdCallback

open class TransferChunk {
    @JvmField var clicks = 0
    @JvmField var shows = 0

    fun notifyOnClickAd() {
        clicks++
    }

    fun notifyOnShowAd() {
        shows++
    }
}

open class ByteArrayMediaDataSource(@JvmField val slot: Slot) {
    class Bidder {
        fun isClientBidding() = false
        fun isMultiBidding() = false
        fun notifyAdSuccess(source: ByteArrayMediaDataSource, ad: AdCallback?) {}
        fun notifyAdFailed(code: Int, message: String?) {}
    }

    class Slot(@JvmField val bidder: Bidder)

    @JvmField var mGMAd: AdCallback? = null
    @JvmField var notified = false
    @JvmField var adView: UnifiedBannerView? = null
    @JvmField var cpm = 0.0
    @JvmField var cpmLevel: String? = null

    fun setCpm(value: Double) {
        cpm = value
    }

    fun setCpmLevel(level: String?) {
        cpmLevel = level
    }
}
