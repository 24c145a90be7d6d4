/*
 * Writes one info log line when invoked; kind is not read.
 */
package androidx.room

import com.dream.common.AppLog

/** Called by NetworkClient.init once the network layer is set up. */
class NetworkInitCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        AppLog.logI("network client ready")
    }
}
