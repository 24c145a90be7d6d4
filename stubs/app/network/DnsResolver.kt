// Stand-in for the video engine's local DNS lookup (TTVideoEngine, closed): the host to look up,
// its answer, whether a result was already reported, and the handler that hears the result.
package app.network

import android.os.Handler
import app.dns.DnsConfig
import java.net.InetAddress

class DnsResolver(@JvmField val host: String, @JvmField val handler: Handler) {
    @JvmField var resolvedAddress: InetAddress? = null
    @JvmField var completed = false

    /** A failed lookup reaches the handler as message 2 with the error. */
    fun reportError(error: DnsConfig) {
        handler.sendMessage(handler.obtainMessage(2, error))
    }
}
