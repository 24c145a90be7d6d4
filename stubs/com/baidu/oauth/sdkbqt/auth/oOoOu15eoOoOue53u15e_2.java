// Stand-in for the Baidu OAuth SDK's settings (sign-in SDK internals): the redirect URL that ends
// a sign-in.
package com.baidu.oauth.sdkbqt.auth;

public final class oOoOu15eoOoOue53u15e_2 {
    private static final oOoOu15eoOoOue53u15e_2 INSTANCE = new oOoOu15eoOoOue53u15e_2();

    public String oOoOŞoOoO๓Ş = "bdconnect://success";

    public static oOoOu15eoOoOue53u15e_2 oOooOęoOooOၑę() {
        return INSTANCE;
    }
}
