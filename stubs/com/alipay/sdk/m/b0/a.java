// Stand-in for an Alipay SDK internal (closed SDK): the H5 pay page's loading dialog, a plain
// dialog with a spinner.
package com.alipay.sdk.m.b0;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public final class a {
    public static final class d extends Dialog {
        public d(Object host, Context context) {
            super(context);
            setContentView(new ProgressBar(context));
        }
    }
}
