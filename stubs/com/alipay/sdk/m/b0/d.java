// Stand-in for an Alipay SDK internal (closed SDK): the H5 pay page's holder of its activity,
// which a posted task finishes; it keeps the pay call's context, the page's view, whether a load
// failed, the page's bridge calls and whether its loading dialog still shows.
package com.alipay.sdk.m.b0;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import biz.BizContext;

public final class d {
    public final Activity oOOooşoOOooವş;
    public BizContext O0OooūO0Oooېū;
    public e O0oO0űO0oO0ƙű;
    /** Whether a page load failed. */
    public boolean O0o00ŬO0o00̹Ŭ;
    public boolean loadingShown = true;
    public final List<String> bridgeCalls = new ArrayList<>();

    public d(Activity activity) {
        this.oOOooşoOOooವş = activity;
    }

    /** A page load came to an end: the loading dialog closes. */
    public void O0OooūO0Oooېū() {
        loadingShown = false;
    }

    /** A call of the page to the pay bridge. */
    public void O00ooťO00ooӂť(String call) {
        bridgeCalls.add(call);
    }

    /** The page quits: its screen closes. */
    public void oOOooşoOOooವş(boolean paid) {
        oOOooşoOOooವş.finish();
    }
}
