/*
 * Static logcat helpers that all use the tag AppLog. The Throwable form logs the throwable's
 * toString as the message, plus its stack trace; String.valueOf turns a null throwable into the
 * message "null" instead of throwing.
 */
package logging;

import android.util.Log;

/** AppLog's log helpers. */
public final class LogUtils {
    private static final String TAG = "AppLog";

    private LogUtils() {
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void logInfo(String message, Throwable throwable) {
        Log.i(TAG, message, throwable);
    }
}
