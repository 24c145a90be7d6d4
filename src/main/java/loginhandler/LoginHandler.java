/*
 * A Handler bound to the given Looper, so its messages run on that looper's thread. It only stores
 * the owner, the auth client and an int mode in final fields and keeps Handler's default message
 * handling.
 */
package loginhandler;

import android.os.Handler;
import android.os.Looper;

import oauth.AuthClient;

/** Main-thread handler of a QQ sign-in: owner, client and the mode the owner reads. */
public final class LoginHandler extends Handler {
    public final Object owner;
    public final AuthClient client;
    public final int mode;

    public LoginHandler(Object owner, Looper looper, AuthClient client, int mode) {
        super(looper);
        this.owner = owner;
        this.client = client;
        this.mode = mode;
    }
}
