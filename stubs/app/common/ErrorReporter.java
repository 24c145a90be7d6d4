// Stand-in for the video engine's error report (closed engine): the error goes to the log.
package app.common;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Log.w("ErrorReporter", error);
    }
}
