// Stand-in for the Baidu OAuth SDK's web page base (sign-in service, not rebuilt): an activity
// that holds the page's WebView, which its retry button reloads.
package com.baidu.oauth.sdkbqt.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class a_2 extends Activity {
    public WebView O00ooťO00ooӂť;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        O00ooťO00ooӂť = new WebView(this);
        setContentView(O00ooťO00ooӂť);
    }
}
