// Stand-ins for the closed PAI SDK's bid-ad internals around ad.bid.AppContext: the bid request,
// the show tracker's types, the video engine's fetch hosts whose results that handler delivers,
// and the engine's shared worker looper.
package ad.bid

import android.os.HandlerThread
import android.os.Looper
import android.view.View
import app.dns.DnsConfig
import com.bytedance.sdk.pai.idl.model.Ad
import com.bytedance.sdk.pai.idl.model.Adslot
import com.bytedance.sdk.pai.idl.model.App
import com.bytedance.sdk.pai.idl.model.User

class ClientRequest {
    var uid: String? = null
    var query: String? = null
    var app: App? = null
    var adslot: Adslot? = null
    var user: User? = null
}

/** What a show tracker (com.alralin.ad.model.EmptyView) is, for its handler. */
interface ViewHandler

/** The ad whose show is tracked, its model and the views that take its clicks. */
class AdShowCallback(val ad: Ad, val holder: AdViewFactory, val views: List<View>)

class VideoFetch {
    interface FetchCallback {
        fun onFetchFailed(error: DnsConfig?, message: String?)
    }

    class FetchHost(@JvmField var callback: FetchCallback?)

    class VideoInfoFetcher(@JvmField var callback: app.fetchercallbacks.Listener?) {
        @JvmField
        var cancelled = false
    }
}

object LogProvider {
    object DeviceInfo {
        private val thread by lazy { HandlerThread("ad.bid.worker").apply { start() } }

        @JvmStatic
        fun getLooper(): Looper = thread.looper
    }
}
