// Stand-in for the video engine's log (closed engine internals): writes to logcat.
package videolog;

import android.util.Log;

public final class Logger {
    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }
}
