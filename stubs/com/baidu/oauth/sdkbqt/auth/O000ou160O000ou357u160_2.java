// Stand-in for a Baidu OAuth page action (sign-in SDK internals): its type and its session.
package com.baidu.oauth.sdkbqt.auth;

public final class O000ou160O000ou357u160_2 {
    public final int oOooOęoOooOၑę;
    public final i oOoooĚoOoooюĚ;

    public O000ou160O000ou357u160_2(i session, int type) {
        this.oOoooĚoOoooюĚ = session;
        this.oOooOęoOooOၑę = type;
    }
}
