/*
 * Logs a crash SDK failure at warn level with its stack trace, without rethrowing.
 */
package ensure;

import android.util.Log;

/** Logs a failure inside the crash SDK and goes on. */
public final class EnsureReporter {
    private EnsureReporter() {
    }

    public static void report(String tag, Throwable error) {
        // The tag argument becomes the message; the log tag is fixed.
        Log.w("EnsureReporter", tag, error);
    }
}
