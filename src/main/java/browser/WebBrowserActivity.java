/*
 * Fills the screen with a single WebView and loads the URL from the intent's "url" extra. Without
 * that extra the page stays blank. Navigation goes through MultiModeWebViewClient in mode 6.
 * openDialer is static and takes the activity. It starts ACTION_DIAL with the tel: URI, which
 * opens the dialer with the number filled in without placing a call.
 */
package browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import BribeDex.MultiModeWebViewClient;

/** The in-app browser: shows the page at the extra "url"; its tel: links open the dialer. */
public class WebBrowserActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.setWebViewClient(new MultiModeWebViewClient(this, 6));
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** Opens the dialer with the number of a tel: URL. */
    public static void openDialer(WebBrowserActivity activity, String telUrl) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(telUrl)));
    }
}
