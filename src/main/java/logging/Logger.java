package logging;

import android.util.Log;

/** The video engine glue's log: debug and info lines only while flag 2 (debug) is on. */
public final class Logger {
    public static volatile int sLogFlags;

    private Logger() {
    }

    public static void debug(String tag, String message) {
        if ((sLogFlags & 2) != 0) {
            Log.d(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if ((sLogFlags & 2) != 0) {
            Log.i(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logException(Throwable throwable) {
        Log.w("TTVideoEngine", throwable);
    }
}
