// Stand-in for the Baidu OAuth SDK's log (sign-in SDK internals).
package media;

import android.util.Log;

public final class ImageLoader {
    private ImageLoader() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logException(Exception error) {
        Log.w("BaiduOAuth", error);
    }
}
