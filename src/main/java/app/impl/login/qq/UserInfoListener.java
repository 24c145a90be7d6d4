/*
 * Turns a callback-style listener into a coroutine result. The caller suspends on the
 * continuation. handleComplete parses the payload into QQUserInfo with the shared Gson instance
 * and resumes the caller with that user info or with null.
 */
package app.impl.login.qq;

import com.dream.baselib.utils.JsonUtils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;

import oooO0OOOoo.data.QQUserInfo;

import callback.BaseUiListener;

public final class UserInfoListener extends BaseUiListener {
    /**
     * handleComplete is the only method here that resumes it, and it resumes on every call it
     * receives.
     */
    public final CancellableContinuation continuation;

    public UserInfoListener(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void handleComplete(Object data) {
        // A null payload resumes the continuation with null, the same as no parsed user info.
        if (data != null) {
            Object valueOf;
            // Any payload type is accepted; its string form is what gets parsed as JSON.
            String value = data.toString();
            // Malformed JSON becomes null rather than an exception, so the caller cannot tell a
            // bad payload from no user info.
            try {
                valueOf = JsonUtils.INSTANCE.getGson().fromJson(value, QQUserInfo.class);
            } catch (Exception e) {
                valueOf = null;
            }
            final QQUserInfo qqUserInfo = (QQUserInfo) valueOf;
            final Continuation cont = this.continuation;
            // Both branches resume successfully; a null value stands for no parsed user info.
            if (qqUserInfo == null) {
                cont.resumeWith(null);
            } else {
                cont.resumeWith(qqUserInfo);
            }
        } else {
            this.continuation.resumeWith(null);
        }
    }
}
