// Stand-in for the closed GDT (Tencent) ad SDK's native express ad: its listener and ad view.
// No GDT ad is ever loaded here.
package com.qq.e.ads.nativ

import android.content.Context
import android.widget.FrameLayout
import com.qq.e.comm.util.AdError

class NativeExpressAD {
    interface NativeExpressADListener {
        fun onADLoaded(list: List<*>?)
        fun onRenderSuccess(view: NativeExpressADView?)
        fun onRenderFail(view: NativeExpressADView?)
        fun onNoAD(error: AdError?)
        fun onADExposure(view: NativeExpressADView?)
        fun onADClicked(view: NativeExpressADView?)
        fun onADLeftApplication(view: NativeExpressADView?)
        fun onADClosed(view: NativeExpressADView?)
    }
}

open class NativeExpressADView(context: Context) : FrameLayout(context) {
    fun destroy() {
        removeAllViews()
    }

    /** The price that won the bidding; no GDT server hears of it here. */
    var winPrice = 0
        private set

    fun sendWinNotification(price: Int) {
        winPrice = price
    }
}
