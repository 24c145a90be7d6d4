// Stand-in for the Baidu OAuth SDK's web page base (sign-in service, not rebuilt): an activity
// that holds the page's WebView, which its retry button reloads.
package com.baidu.oauth.sdkbqt.view;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.oauth.sdkbqt.auth.i;

public class a_2 extends Activity {
    public i O00ooťO00ooӂť;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        O00ooťO00ooӂť = new i(this);
        setContentView(O00ooťO00ooӂť);
    }
}
