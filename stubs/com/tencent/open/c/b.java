// Stand-in for the QQ SDK's dialog WebView (closed SDK internals).
package com.tencent.open.c;

import android.content.Context;
import android.webkit.WebView;

public class b extends WebView {
    public b(Context context) {
        super(context);
    }
}
