// Stand-in for the QQ SDK's JS bridge callback (closed SDK internals): the page's WebView and call id.
package jsbridge;

import android.util.Log;

import com.tencent.open.c.b;

public class JsCallback {
    public final b webView;
    public final long callbackId;

    public JsCallback(b webView, long callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }

    /** The page called an object the bridge does not have: nothing answers it. */
    public void logDebug() {
        Log.d("openSDK_LOG.JsBridge", "no object for call " + callbackId);
    }
}
