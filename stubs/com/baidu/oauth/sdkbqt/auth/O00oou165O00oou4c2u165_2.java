// Stand-in for the Baidu OAuth page's background actions 2 and 3 (sign-in service, not rebuilt):
// they ask the sign-in service, which is not here, so they do nothing.
package com.baidu.oauth.sdkbqt.auth;

public final class O00oou165O00oou4c2u165_2 implements Runnable {
    public final O000ou160O000ou357u160_2 action;
    public final int kind;

    public O00oou165O00oou4c2u165_2(O000ou160O000ou357u160_2 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
