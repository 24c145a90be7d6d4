// Stand-ins for the closed PAI SDK's bid-ad internals around ad.bid.AppContext: the bid request,
// the show tracker's types, the video engine's fetch hosts whose results that handler delivers,
// and the engine's shared worker looper.
package ad.bid

import android.os.HandlerThread
import android.os.Looper
import android.view.View
import app.cache.VideoModelCache
import app.dns.DnsConfig
import app.transfer.FetchInfo
import com.bytedance.sdk.pai.idl.model.Ad
import com.bytedance.sdk.pai.idl.model.Adslot
import com.bytedance.sdk.pai.idl.model.App
import com.bytedance.sdk.pai.idl.model.User
import java.net.URL
import org.json.JSONObject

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

    /**
     * The engine's play info fetcher: it gets the video model JSON from the play API address
     * ([key]), keeps it in VideoModelCache under [cacheKey] and tells its callback through the
     * handler (mode 2).
     */
    class VideoInfoFetcher(@JvmField var callback: app.fetchercallbacks.Listener?) {
        @JvmField
        var cancelled = false
        @JvmField var key: String? = null
        @JvmField var cacheKey: String? = null
        private val handler by lazy { AppContext(this, LogProvider.DeviceInfo.getLooper()) }

        fun fetch(apiString: String?) {
            try {
                val text = URL(apiString).readText()
                applyVideoModel(this, JSONObject(text), VideoModelCache.save(cacheKey ?: apiString.orEmpty(), text))
            } catch (e: Exception) {
                onError(DnsConfig("kTTVideoErrorDomainFetchingInfo", -9994, 0, e.toString()))
            }
        }

        fun onError(error: DnsConfig) {
            handler.sendMessage(handler.obtainMessage(0, error))
        }

        companion object {
            @JvmStatic
            fun applyVideoModel(fetcher: VideoInfoFetcher, json: JSONObject, model: VideoModelCache.Entry) {
                fetcher.handler.sendMessage(fetcher.handler.obtainMessage(2, FetchInfo()))
            }
        }
    }
}

object LogProvider {
    object DeviceInfo {
        private val thread by lazy { HandlerThread("ad.bid.worker").apply { start() } }

        @JvmStatic
        fun getLooper(): Looper = thread.looper
    }
}
