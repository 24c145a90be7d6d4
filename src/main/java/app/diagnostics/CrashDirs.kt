/*
 * Names the native crash folder, crash/native under the app's files dir, without creating it.
 */
package app.diagnostics

import android.content.Context
import java.io.File

object CrashDirs {
    /** Folder of the native crash dumps. */
    @JvmStatic
    fun getNativeCrashDir(context: Context): File = File(context.filesDir, "crash/native")
}
