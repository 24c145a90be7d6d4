// Stand-in for the QQ Connect SDK's login agent (closed SDK, sign-in not rebuilt): the names of
// its secure library, the screen that starts the login, the app's token and the login's params.
package app.securelib;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import com.tencent.connect.auth.QQToken;

public final class SecureLibLoader {
    public static final String libAssetName = "libwbsafeedit";
    public static final String libFileName = "libwbsafeedit.so";
    public static final String loginAction = "action_login";

    public final WeakReference<Activity> activityRef;
    public final QQToken token;
    public final String scope;

    public SecureLibLoader(Activity activity, QQToken token, String scope) {
        this.activityRef = new WeakReference<>(activity);
        this.token = token;
        this.scope = scope;
    }

    /** The login's URL params: the app id and the scope asked for. */
    public Bundle buildParams() {
        Bundle params = new Bundle();
        params.putString("client_id", token.appId);
        params.putString("scope", scope);
        params.putString("response_type", "token");
        return params;
    }
}
