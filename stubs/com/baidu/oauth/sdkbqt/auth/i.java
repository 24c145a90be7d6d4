// Stand-in for the Baidu OAuth SDK's auth page session (sign-in service, not rebuilt): the page's
// WebView with the JS actions it answers, its title bar and the callback of the sign-in.
package com.baidu.oauth.sdkbqt.auth;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import app.callback.CallbackHolder;
import app.titlebar.TitleBar;
import oauthresult.AuthResult;

public class i extends WebView {
    public static int OOo0ŻOOo0૭Ż;

    /** The page's actions by name. */
    public final HashMap<String, O000ou160O000ou357u160_2> oOOooşoOOooವş = new HashMap<>();
    /** The prompt of the page's oauth_sso_hash action, answered later. */
    public JsPromptResult OOOoźOOOoօź;
    public TitleBar O000oŠO000o͗Š;
    public CallbackHolder O0oooŷO0oooـŷ;

    /** Hears the outcome of the sign-in. */
    public interface AuthListener {
        void onSuccess(AuthResult result);

        void onFailure(AuthResult result);
    }

    /** The page's error view (kind 1 load error, kind 2 no network), hidden once a page loads. */
    public View O0O0oŦO0O0oࢼŦ;
    public final Handler O0oOOŲO0oOOࢲŲ = new Handler(Looper.getMainLooper());
    /** The load timeout task and how long a load may take (ms). */
    public final O0Ooou16bO0Ooou6d0u16b_2 O0oOoųO0oOoৈų = new O0Ooou16bO0Ooou6d0u16b_2(this);
    public long O0oO0űO0oO0ƙű = 30000;
    public AuthListener O0ooŵO0ooॷŵ;
    /** Whether the sign-in page showed its login form. */
    public boolean O0OooūO0Oooېū;

    public i(Context context) {
        super(context);
    }

    /** Loads url with params added to its query. */
    public void oOOooşoOOooವş(String url, HashMap params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Object entry : params.entrySet()) {
            builder.appendQueryParameter(String.valueOf(((Map.Entry) entry).getKey()), String.valueOf(((Map.Entry) entry).getValue()));
        }
        loadUrl(builder.build().toString());
    }

    /** Closes the page. */
    public void O0OooūO0Oooېū() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    /** An action of a type this session does not know: nothing to do. */
    public void O0Oo0ũO0Oo0ಒũ() {
    }
}
