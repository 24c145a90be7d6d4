// Stand-in for the QQ Connect SDK's dialog handler (closed SDK): the main-thread handler of a
// sign-in dialog, with the dialog and its listener.
package handler;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import auth.AuthDialogListener;

public final class DialogHandler extends Handler {
    public final Dialog dialog;
    public final AuthDialogListener listener;
    public final int kind;

    public DialogHandler(Dialog dialog, AuthDialogListener listener, Looper looper, int kind) {
        super(looper);
        this.dialog = dialog;
        this.listener = listener;
        this.kind = kind;
    }
}
