// Stand-in for SDK helpers (closed crash and QQ Connect SDK code): whether the SDK's context is the
// app's main process, and the encoding of URL params.
package common;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

public final class MiscUtils {
    private MiscUtils() {
    }

    public static boolean isReady(Context context) {
        return context != null && context.getPackageName().equals(Application.getProcessName());
    }

    /** params as "k=v&k=v", each value URL-encoded. */
    public static String encodeUrl(Bundle params) {
        if (params == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value == null) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(Uri.encode(key)).append('=').append(Uri.encode(String.valueOf(value)));
        }
        return builder.toString();
    }
}
