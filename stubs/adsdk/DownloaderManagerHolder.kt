// Stand-in for the closed ad download SDK's shared downloader (obfuscated names kept): it hands
// each download to the system DownloadManager, with the page's user agent, into the app's
// external downloads folder.
package adsdk

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.context.ContextProvider
import com.ss.android.a.a.b.a_2
import com.ss.android.a.a.b.b
import com.ss.android.a.a.b.c

object DownloaderManagerHolder {
    class Dispatcher {
        /** Starts [model]'s download; the remaining arguments are the closed SDK's options. */
        fun a(context: Context, userAgent: String?, silent: Boolean, model: c, config: Any?, scene: Int): Long {
            val request = DownloadManager.Request(Uri.parse(model.downloadUrl))
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, Uri.parse(model.downloadUrl).lastPathSegment)
            userAgent?.let { request.addRequestHeader("User-Agent", it) }
            return context.getSystemService(DownloadManager::class.java).enqueue(request)
        }
    }

    class Downloader {
        private val dispatcher = Dispatcher()
        fun c() = dispatcher

        /** Starts the download of [url] for the ad [id]; the other arguments are the SDK's options. */
        fun a(url: String, id: Long, action: Int, eventConfig: b, controller: a_2) =
            dispatcher.a(ContextProvider.getContext(), null, false, c.a_2().e(url).c(id).a(), null, 0)
    }

    private val downloader = Downloader()

    fun getDownloader() = downloader
}
