// Stand-in for the closed PAI SDK's listener of a split-screen app ad's download: the status that
// reaches innerListener goes to every callback the host added.
package adsdk

import addownload.DownloadCallback
import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.pai.idl.model.Ad
import java.util.concurrent.CopyOnWriteArrayList

class SplitScreenAdListener(val ad: Ad, val query: String?) {
    val downloadCallbacks = CopyOnWriteArrayList<DownloadCallback>()
    val handler = Handler(Looper.getMainLooper())
    val innerListener = object : DownloadCallback {
        override fun onIdle() = downloadCallbacks.forEach { it.onIdle() }
        override fun onDownloadStart() = downloadCallbacks.forEach { it.onDownloadStart() }
        override fun onDownloadPaused() = downloadCallbacks.forEach { it.onDownloadPaused() }
        override fun onDownloadFailed(message: String?) = downloadCallbacks.forEach { it.onDownloadFailed(message) }
        override fun onDownloadFinished() = downloadCallbacks.forEach { it.onDownloadFinished() }
        override fun onInstalled() = downloadCallbacks.forEach { it.onInstalled() }
    }
}
