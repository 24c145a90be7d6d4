// Stand-in for the QQ Connect SDK's app token (closed SDK): the app id a login is for.
package auth;

public final class AuthToken {
    public final String appId;

    public AuthToken(String appId) {
        this.appId = appId;
    }
}
