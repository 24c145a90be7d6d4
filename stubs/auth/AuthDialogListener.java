// Stand-in for the QQ Connect SDK's sign-in dialog listener (closed SDK, sign-in not rebuilt): it
// hands the dialog's outcome on to the app's listener.
package auth;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import error.AuthError;

public final class AuthDialogListener {
    public final Object host;
    public final String url;
    public final IUiListener listener;

    public AuthDialogListener(Object host, String url, IUiListener listener) {
        this.host = host;
        this.url = url;
        this.listener = listener;
    }

    /** The sign-in page answered with values. */
    public void oOoooĚoOoooюĚ(JSONObject values) {
        if (listener != null) {
            listener.onComplete(values);
        }
    }

    /** The page failed (the same as onError). */
    public void oOooOęoOooOၑę(AuthError error) {
        onError(error);
    }

    public void onError(AuthError error) {
        if (listener != null) {
            listener.onError(new UiError(error.errorCode, error.errorMessage, error.errorDetail));
        }
    }

    public void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
