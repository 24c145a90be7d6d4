// Stand-in for the Baidu OAuth sign-in page (sign-in service, not rebuilt): the page activity
// (its WebView in a_2) that its callbacks give a result and finish.
package com.baidu.oauth.sdkbqt.view;

import android.content.Intent;

public class WebViewActivity extends a_2 {
    /** The request code of the sign-in page. */
    public static int O0Oo0ũO0Oo0ಒũ;
    /** Whether the login form was shown. */
    public boolean O0OOoŨO0OOoચŨ;

    /** The result of a failed sign-in with this error code. */
    public static Intent O000oŠO000o͗Š(WebViewActivity activity, int errorCode) {
        return new Intent().putExtra("extra_oauth_error_code", errorCode);
    }
}
