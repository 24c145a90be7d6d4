// Stand-in for the closed GroMore GDT adapter's state behind the native express listeners
// (AdapterRegistry for one ad, NativeExpressAdEventRelay for a list): the loaded items and the
// GroMore callbacks they report to. A load failure reaches the callback as event 60001 with the
// GDT error under key 50001.
package ad.nativeexpress

import android.util.SparseArray
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import java.util.function.Function

private fun sendFailure(callback: Function<SparseArray<Any?>, Any?>?, error: AdError?) {
    callback?.apply(SparseArray<Any?>().apply {
        put(-99999987, 60001)
        put(-99999985, null)
        put(50001, error)
    })
}

class NativeExpressAdItem {
    @JvmField var consumed = false
    @JvmField var adView: NativeExpressADView? = null
    @JvmField var eventCallback: Function<SparseArray<Any?>, Any?>? = null
}

class NativeExpressAdHolder(@JvmField val adCallback: Function<SparseArray<Any?>, Any?>) {
    @JvmField var adItem: NativeExpressAdItem? = null

    companion object {
        @JvmStatic
        fun failAd(holder: NativeExpressAdHolder, error: AdError?) = sendFailure(holder.adCallback, error)
    }
}

class NativeExpressAdItem2 {
    @JvmField var rendered = false
    @JvmField var owner: GdtNativeExpressAdapter? = null
    @JvmField var view: NativeExpressADView? = null
    @JvmField var callback: Function<SparseArray<Any?>, Any?>? = null
}

class GdtNativeExpressAdapter(@JvmField val callback: Function<SparseArray<Any?>, Any?>?) {
    @JvmField var adItems: MutableMap<NativeExpressADView, NativeExpressAdItem2>? = null

    companion object {
        @JvmStatic
        fun handleNoAd(owner: GdtNativeExpressAdapter, error: AdError?) = sendFailure(owner.callback, error)
    }
}
