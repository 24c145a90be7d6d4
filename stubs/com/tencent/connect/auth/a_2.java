package com.tencent.connect.auth;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the QQ Connect SDK's sign-in dialog (closed): a dialog with its web view and the
 * address that a retry loads again.
 */
public class a_2 extends Dialog {
    public WebView O0oO0űO0oO0ƙű;
    public String O0oooŷO0oooـŷ;

    public a_2(Context context) {
        super(context);
    }
}
