/*
 * Static wrappers over android.util.Log at debug and info level.
 */
package diagnostics;

import android.util.Log;

/** Debug and info lines of the video player glue. */
public final class DiagnosticsLog {
    private DiagnosticsLog() {
    }

    public static void d(String tag, String message) {
        // Tag and message pass to Log exactly as given.
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
