// Stand-in for the Baidu OAuth SDK's auth page session (sign-in service, not rebuilt): the page's
// WebView with the JS actions it answers, its title bar and the callback of the sign-in.
package com.baidu.oauth.sdkbqt.auth;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import app.callback.CallbackHolder;
import app.titlebar.TitleBar;

public class i extends WebView {
    public static int OOo0ŻOOo0૭Ż;

    /** The page's actions by name. */
    public final HashMap<String, O000ou160O000ou357u160_2> oOOooşoOOooವş = new HashMap<>();
    /** The prompt of the page's oauth_sso_hash action, answered later. */
    public JsPromptResult OOOoźOOOoօź;
    public TitleBar O000oŠO000o͗Š;
    public CallbackHolder O0oooŷO0oooـŷ;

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
