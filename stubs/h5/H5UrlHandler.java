// Stand-in for the Alipay SDK's H5 URL rules (closed SDK): the wallet app is not here, so no URL
// is taken over for it; URLs are logged without their query.
package h5;

import android.app.Activity;

import biz.BizContext;

public final class H5UrlHandler {
    private H5UrlHandler() {
    }

    public static String formatUrl(String url) {
        if (url == null) {
            return "";
        }
        int query = url.indexOf('?');
        return query == -1 ? url : url.substring(0, query);
    }

    /** Whether the wallet took url. */
    public static boolean interceptUrl(Activity activity, String url, BizContext biz) {
        return false;
    }
}
