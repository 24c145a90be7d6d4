// Stand-in for an Alipay SDK internal (closed SDK): a pending callback that runs when called.
package com.alipay.sdk.m.b0;

public final class e {
    private final Runnable callback;

    public e(Runnable callback) {
        this.callback = callback;
    }

    public void oOoOŞoOoO๓Ş() {
        callback.run();
    }
}
