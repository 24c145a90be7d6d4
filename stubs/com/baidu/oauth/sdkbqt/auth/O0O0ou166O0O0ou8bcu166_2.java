// Stand-in for the Baidu OAuth SDK's token task (closed sign-in SDK, not rebuilt): it keeps its
// callback and the parameters it was started with and asks no server.
package com.baidu.oauth.sdkbqt.auth;

public final class O0O0ou166O0O0ou8bcu166_2 {
    public Object oOooOęoOooOၑę;
    public String[] params;

    public void execute(String... params) {
        this.params = params;
    }
}
