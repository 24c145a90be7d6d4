package app.diagnostics;

import android.util.Log;

/** Error lines of the preload queue and the playback telemetry. */
public final class LogProvider {
    private LogProvider() {
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(Throwable throwable) {
        logThrowable(throwable);
    }

    public static void logThrowable(Throwable throwable) {
        Log.e("TTVideoEngine", String.valueOf(throwable), throwable);
    }
}
