// Stand-in for the QQ Connect SDK's JS bridge (closed SDK): it takes the page's bridge URLs; no JS
// objects are registered here, so a bridge call is taken and answered with nothing.
package web;

import android.webkit.WebView;

public final class JsBridge {
    /** Whether url is a bridge call that the bridge took. */
    public boolean oOoOŞoOoO๓Ş(WebView webView, String url) {
        return url != null && url.startsWith("jsbridge://");
    }
}
