package com.tencent.open;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

import auth.AuthDialogListener;
import handler.DialogHandler;

/** Stand-in for the QQ Connect SDK's web dialog (closed): a plain dialog. */
public class TDialog extends Dialog {
    public TDialog(Context context) {
        super(context);
    }

    /** The tag of the SDK's dialogs. */
    public static Object O0oO0űO0oO0ƙű;
    /** The page's view, shown once the page is loaded. */
    public View O0OooūO0Oooېū;
    public AuthDialogListener O0OOoŨO0OOoચŨ;
    /** The screen that opened the dialog. */
    public WeakReference<Context> O00ooťO00ooӂť;
    /** The page's URL. */
    public String O0O0oŦO0O0oࢼŦ;
    public DialogHandler O0o00ŬO0o00̹Ŭ;
}
