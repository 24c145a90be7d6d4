/*
 * Thin static wrappers over android.util.Log, one per level, each passing the tag and message
 * through unchanged.
 */
package app.diagnostics;

import android.util.Log;

/** Log lines of the video engine callbacks and the playback telemetry. */
public final class Logger {
    private Logger() {
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logException(Throwable throwable) {
        // Unlike the other methods, this one takes no caller tag; it logs under one fixed tag at
        // warning level, with the stack trace.
        Log.w("TTVideoEngine", throwable);
    }
}
