/*
 * Passes a WebView download to the downloader from DownloaderManagerHolder. onDownloadStart
 * forwards the activity, user agent, URL and adId, plus an empty JSONObject's string, through the
 * builder chain.
 */
package ad.download

import adsdk.DownloaderManagerHolder
import android.webkit.DownloadListener
import com.alralin.ad.activity.WebViewActivity
import com.ss.android.a.a.b.c
import org.json.JSONObject

class DownloadStarter(val activity: WebViewActivity, val adId: Long) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        val downloader = DownloaderManagerHolder.getDownloader()
        downloader.c()
            .a(activity, userAgent, false, c.a_2()
                .e(url)
                .c(adId)
                .b(JSONObject().toString())
                .a(), null, 0
            )
    }
}
