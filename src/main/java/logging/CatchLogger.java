/*
 * Writes a caught throwable to logcat at warning level, with its stack trace, under the caller's
 * tag.
 */
package logging;

import android.util.Log;

/** Logs a throwable that the crash SDK caught. */
public final class CatchLogger {
    private CatchLogger() {
    }

    public static void log(String tag, Throwable error) {
        Log.w(tag, error);
    }
}
