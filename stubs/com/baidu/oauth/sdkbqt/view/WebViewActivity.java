// Stand-in for the Baidu OAuth sign-in page (sign-in service, not rebuilt): the page activity
// (its WebView in a_2) that its callbacks give a result and finish.
package com.baidu.oauth.sdkbqt.view;

public class WebViewActivity extends a_2 {
}
