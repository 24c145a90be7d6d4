/*
 * Writes one info log line when run; kind is not read.
 */
package androidx.room

import com.dream.common.AppLog

/** Run when the app goes to the background. */
class BackgroundHandler(private val kind: Int) : Runnable {
    override fun run() {
        AppLog.logI("app in background")
    }
}
