// Stand-in for the closed PAI SDK's download callbacks of a split-screen app ad, and the registry
// that hands a download's status to the listener bound under its id, on that listener's handler.
package addownload

import android.os.Handler
import java.util.concurrent.ConcurrentHashMap

interface DownloadCallback {
    fun onIdle()
    fun onDownloadStart()
    fun onDownloadPaused()
    fun onDownloadFailed(message: String?)
    fun onDownloadFinished()
    fun onInstalled()
}

class SplitScreenRegistry private constructor() {
    private val listeners = ConcurrentHashMap<Int, Pair<DownloadCallback, Handler>>()

    fun bindListener(id: Int, listener: DownloadCallback, handler: Handler) {
        listeners[id] = listener to handler
    }

    companion object {
        private val instance = SplitScreenRegistry()

        @JvmStatic
        fun getInstance() = instance
    }
}
