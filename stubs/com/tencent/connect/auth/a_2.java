package com.tencent.connect.auth;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import java.util.HashMap;

import auth.AuthDialogListener;
import web.JsBridge;

/**
 * Stand-in for the QQ Connect SDK's sign-in dialog (closed): a dialog with its web view and the
 * address that a retry loads again.
 */
public class a_2 extends Dialog {
    public WebView O0oO0űO0oO0ƙű;
    public String O0oooŷO0oooـŷ;

    public a_2(Context context) {
        super(context);
    }

    /** The sign-in page's progress view. */
    public View O0OooūO0Oooېū;
    /** The dialog's handler and its load timeouts by URL. */
    public Handler O0O0oŦO0O0oࢼŦ;
    public final HashMap<String, Runnable> Oo00oƀOo00oરƀ = new HashMap<>();
    /** When the current load started (elapsed ms), how many retries ran, how long a load may take. */
    public long OOo0ŻOOo0૭Ż;
    public int O0ooŵO0ooॷŵ;
    public long OOoOŽOOoOࣗŽ;
    public AuthDialogListener O000oŠO000o͗Š;
    /** The screen that opened the dialog. */
    public Context O0oOOŲO0oOOࢲŲ;
    /** The sign-in URL. */
    public String oOOooşoOOooವş;
    /** Whether the sign-in went on in the browser. */
    public boolean O0oo0ŴO0oo0ဉŴ;
    /** The app's listener. */
    public Object O00ooťO00ooӂť;
    /** The login value the page submitted, and the dialog's action. */
    public String OOOoźOOOoօź;
    public String O0o0oůO0o0oͻů;
    public JsBridge O0oOoųO0oOoৈų;

    public a_2(Context context, int theme) {
        super(context, theme);
    }
}
