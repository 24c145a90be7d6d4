// Stand-in for the closed ad download SDK's task listener: it keeps the last progress report.
package com.ss.android.paidownloadlib.addownload

import com.ss.android.socialbase.paidownloader.model.DownloadModel

class DownloadTaskListener {
    var lastModel: DownloadModel? = null
    var resumed = false

    fun interface ProgressCallback {
        fun onReceivedProgress(model: DownloadModel?, isResume: Boolean)
    }

    companion object {
        @JvmStatic
        fun handleReceivedProgress(listener: DownloadTaskListener?, model: DownloadModel?, isResume: Boolean) {
            listener ?: return
            listener.lastModel = model
            listener.resumed = isResume
        }
    }
}
