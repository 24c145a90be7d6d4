// Stand-in for the QQ Connect SDK's PK dialog (closed SDK): a plain dialog.
package com.tencent.open;

import android.app.Dialog;
import android.content.Context;

public class d extends Dialog {
    public d(Context context) {
        super(context);
    }
}
