// Stand-in for the crash SDK's handler check (closed SDK internals): keeps its uncaught-exception
// handler in front of the one installed before it, which still gets every crash.
package crash

import app.dispatch.DispatchRunnable
import crashlog.CrashLog

class ExceptionHandlerChecker {
    @JvmField var count = 0
    @JvmField val recheckTask: Runnable = DispatchRunnable(this, 8)

    fun installHandler() {
        val current = Thread.getDefaultUncaughtExceptionHandler()
        if (current !is Handler) Thread.setDefaultUncaughtExceptionHandler(Handler(current))
    }

    class Handler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread, e: Throwable) {
            CrashLog.log("Uncaught exception in " + t.name + ": " + e)
            previous?.uncaughtException(t, e)
        }
    }
}
