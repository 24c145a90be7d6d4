/*
 * Only builds paths: getProcessDir nests one folder per process name under crash/dump, and neither
 * call creates anything.
 */
package app.diagnostics

import android.content.Context
import java.io.File

/** Folders where the crash dumps (logcat, maps, fds, meminfo, threads, ANR trace) are kept. */
object DumpPaths {
    @JvmStatic
    fun getDumpDir(context: Context): File = File(context.filesDir, "crash/dump")

    @JvmStatic
    fun getProcessDir(context: Context, process: String): File = File(getDumpDir(context), process)
}
