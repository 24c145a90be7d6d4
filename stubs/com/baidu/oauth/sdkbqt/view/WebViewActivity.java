// Stand-in for the Baidu OAuth sign-in page (sign-in service, not rebuilt): an empty activity
// that its callbacks give a result and finish.
package com.baidu.oauth.sdkbqt.view;

import android.app.Activity;

public class WebViewActivity extends Activity {
}
