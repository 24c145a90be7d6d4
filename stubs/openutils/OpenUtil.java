// Stand-in for the QQ Connect SDK's helpers (closed SDK): network state, URL and JSON parsing,
// and opening a page in the browser.
package openutils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.apm.common.utility.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenUtil {
    private OpenUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailableFast(context);
    }

    public static JSONObject parseJson(String content) throws JSONException {
        return new JSONObject(content == null || content.isEmpty() ? "{}" : content);
    }

    /** The params of url's query and fragment ("a=1&b=2"), decoded. */
    public static Bundle parseUrl(String url) {
        Bundle params = new Bundle();
        Uri uri = Uri.parse(url);
        for (String part : new String[] {uri.getEncodedQuery(), uri.getEncodedFragment()}) {
            if (part == null) {
                continue;
            }
            for (String pair : part.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.putString(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
                }
            }
        }
        return params;
    }

    public static JSONObject parseUrlToJson(String url) {
        JSONObject json = new JSONObject();
        Bundle params = parseUrl(url);
        try {
            for (String key : params.keySet()) {
                json.put(key, params.getString(key));
            }
        } catch (JSONException ignored) {
            // keys are never null here
        }
        return json;
    }

    /** Opens url in a browser; false when no browser takes it. */
    public static boolean openBrowser(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
