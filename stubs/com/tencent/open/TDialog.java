package com.tencent.open;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for the QQ Connect SDK's web dialog (closed): a plain dialog. */
public class TDialog extends Dialog {
    public TDialog(Context context) {
        super(context);
    }
}
