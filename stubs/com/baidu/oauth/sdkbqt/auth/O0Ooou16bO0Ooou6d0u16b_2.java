// Stand-in for the Baidu OAuth page's load timeout (sign-in SDK internals): when a page load takes
// too long, the session stops it and shows its load error.
package com.baidu.oauth.sdkbqt.auth;

public final class O0Ooou16bO0Ooou6d0u16b_2 implements Runnable {
    private final i session;
    /** The URL whose load is timed. */
    public String O000oŠO000o͗Š;

    public O0Ooou16bO0Ooou6d0u16b_2(i session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.stopLoading();
        new O0o0ou16fO0o0ou37bu16f_2(session, 1).run();
    }
}
