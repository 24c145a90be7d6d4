// Stand-in for the video engine's play info fetcher (TTVideoEngine, closed): it gets the video
// model JSON from the play API address, keeps it in VideoModelCache and tells its listener.
package app.video

import app.cache.VideoModelCache
import app.dns.DnsConfig
import app.fetchercallbacks.Listener
import app.transfer.FetchInfo
import java.net.URL
import org.json.JSONObject

class VideoInfoFetcher(@JvmField val listener: Listener?) {
    /** The play API address, and the video id that its model is cached under. */
    @JvmField var key: String? = null
    @JvmField var cacheKey: String? = null

    fun fetch(apiString: String?) {
        try {
            val text = URL(apiString).readText()
            val json = JSONObject(text)
            applyVideoModel(this, json, VideoModelCache.save(cacheKey ?: apiString.orEmpty(), text))
        } catch (e: Exception) {
            onError(DnsConfig("kTTVideoErrorDomainFetchingInfo", -9994, 0, e.toString()))
        }
    }

    fun onError(error: DnsConfig) {
        listener?.onFetcherError(error)
    }

    companion object {
        @JvmStatic
        fun applyVideoModel(fetcher: VideoInfoFetcher, json: JSONObject, model: VideoModelCache.Entry) {
            fetcher.listener?.onFetchInfoResult(FetchInfo(), null)
        }
    }
}
