// Stand-in for an Alipay SDK internal (closed SDK): the H5 pay page's view, a web view with a
// refresh button; it shows the page O0o00ŬO0o00̹Ŭ, and may hold a pending callback that runs when
// called.
package com.alipay.sdk.m.b0;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

public final class e extends FrameLayout {
    private final Runnable callback;
    public final WebView webView;
    private final Button refreshButton;
    /** The page (d) this view shows. */
    public Object O0o00ŬO0o00̹Ŭ;

    public e(Context context, Runnable callback) {
        super(context);
        this.callback = callback;
        webView = new WebView(context);
        addView(webView);
        refreshButton = new Button(context);
        refreshButton.setText("刷新");
        refreshButton.setVisibility(View.GONE);
        refreshButton.setOnClickListener(v -> webView.reload());
        addView(refreshButton);
    }

    public void oOoOŞoOoO๓Ş() {
        if (callback != null) {
            callback.run();
        }
    }

    public View getRefreshButton() {
        return refreshButton;
    }

    /** Loads url into the page's web view. */
    public void oOoooĚoOoooюĚ(String url) {
        webView.loadUrl(url);
    }
}
