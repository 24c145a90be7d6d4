// Stand-in for the crash SDK's state monitor and its 500 ms ticker (closed SDK internals).
package monitor

import android.os.SystemClock
import app.dispatch.DispatchRunnable

class CrashMonitor {
    @JvmField val lockObject = Any()
    @JvmField val refreshTask: Runnable = DispatchRunnable(this, 6)
    /** When the monitored state was last refreshed (uptime). */
    @JvmField @Volatile var lastUpdate = 0L

    fun update() {
        synchronized(lockObject) { lastUpdate = SystemClock.uptimeMillis() }
    }
}

class MonitorTicker(@JvmField val owner: CrashMonitor) {
    /** Stops the ticking when set. */
    @JvmField @Volatile var flag = false
    @JvmField val tickRunnable: Runnable = DispatchRunnable(this, 7)

    companion object {
        @JvmField @Volatile var lastTickTime = 0L
    }
}
