// Stand-in for the crash SDK's OAID fetch state (closed SDK internals): the cache it reads and
// writes, the provider it asks, the lock around a fetch and the record it publishes.
package core

import android.content.Context
import app.crash.report.CrashReportHelper
import oaid.OaidProvider
import oaid.OaidResult
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class ConnectionState(
    @JvmField val target: Context?,
    @JvmField val statClass: CrashReportHelper,
    @JvmField val provider: OaidProvider?
) {
    @JvmField val lock: Lock = ReentrantLock()
    /** The published OAID record. */
    @JvmField @Volatile var configMethod: Any? = null
    /** The vendor id service version that came with the last reading. */
    @JvmField var extraInfo: Long? = null

    companion object {
        /** Callers waiting for the first reading: none wait in this stand-in. */
        @JvmStatic fun statClass(): Array<Any> = emptyArray()
    }
}

/** A reading that also tells the vendor id service's version. */
class ExtendedOaidInfo(@JvmField val extra: Long?) : OaidResult()
