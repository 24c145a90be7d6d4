/*
 * Logs the finished upload's id at info level; a null id prints as null.
 */
package app.diagnostics

import android.util.Log

/** What the crash SDK's ALog upload reports when the collector took the logs. */
object CoroutineBuilders {
    @JvmStatic
    fun onUploadDone(uploadId: String?) {
        Log.i("ALog", "upload done: $uploadId")
    }
}
