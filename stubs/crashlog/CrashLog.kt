// Stand-in for the crash SDK's own log and alive marker (closed SDK internals).
package crashlog

import android.util.Log
import com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2
import java.io.File

object CrashLog {
    /** When the alive marker was last written (uptime). */
    @JvmField @Volatile var lastAliveTime = 0L

    @JvmStatic fun log(message: String) {
        Log.i("npth", message)
    }

    /** The file that holds the last time the process was seen alive. */
    @JvmStatic fun aliveFile(): File = File(
        O0O0ou166O0O0ou8bcu166_2.`oOooOęoOooOၑę`?.filesDir ?: File(System.getProperty("java.io.tmpdir")),
        "npth/alive"
    )
}
