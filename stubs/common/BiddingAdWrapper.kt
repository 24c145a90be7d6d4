// Stand-ins for ad and popup SDK internals (closed SDKs): the GroMore GDT bidding wrapper (its
// ad and price) and XPopup's holder of a shown popup.
package common

import com.lxj.xpopup.core.BasePopupView
import com.qq.e.ads.nativ.NativeExpressADView

class BiddingAdWrapper(@JvmField val ad: NativeExpressADView, private val cpm: Double) {
    fun getCpm(): Double = cpm
}

class PopupHolder(@JvmField val popupView: BasePopupView)
