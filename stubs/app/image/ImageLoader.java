// Stand-in for the Baidu OAuth SDK's log helper (sign-in SDK internals): writes to logcat.
package app.image;

import android.util.Log;

import java.util.Arrays;

public final class ImageLoader {
    public static void log(String tag, Object... args) {
        Log.i(tag, args.length == 1 ? String.valueOf(args[0]) : Arrays.toString(args));
    }

    public static void logError(Throwable e) {
        Log.w("ImageLoader", e);
    }
}
