// Stand-in for the closed video engine's DNS request, whose result messages ad.bid.AppContext
// (mode 3) hands to the request's listener unless it was cancelled.
package app.request

import ad.bid.AppContext
import android.os.Handler
import app.dns.DnsConfig
import app.playercallbacks.Listener
import java.net.InetAddress

class AdEventSource(@JvmField var callback: Listener?) {
    @JvmField
    var cancelled = false

    @JvmField
    var finished = false

    fun finish() {
        finished = true
    }

    /** The host to look up, its answer, and whether a result or error was already reported. */
    @JvmField var host: String? = null
    @JvmField var resolvedAddress: InetAddress? = null
    @JvmField var completed = false
    val handler: Handler by lazy { AppContext(this) }

    /** A failed lookup reaches the listener through the handler as message 2. */
    fun reportError(error: DnsConfig) {
        handler.sendMessage(handler.obtainMessage(2, error))
    }
}
