// Stand-in for the Baidu OAuth page's error display (sign-in SDK internals): kind 1 a load error,
// kind 2 no network; the session's error view shows.
package com.baidu.oauth.sdkbqt.auth;

import android.view.View;

public final class O0o0ou16fO0o0ou37bu16f_2 implements Runnable {
    private final i session;
    public final int kind;

    public O0o0ou16fO0o0ou37bu16f_2(i session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        View errorView = session.O0O0oŦO0O0oࢼŦ;
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }
}
