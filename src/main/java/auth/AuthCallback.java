/*
 * Immutable holder that pairs an owner object, a session and a mode number. All three are set once
 * in the constructor and exposed as public final fields.
 */
package auth;

import session.Session;

/** Receives the answer of an OAuth token task for a session; mode tells the callers apart. */
public final class AuthCallback {
    public final Object owner;
    public final Session session;
    public final int mode;

    public AuthCallback(Object owner, Session session, int mode) {
        this.owner = owner;
        this.session = session;
        this.mode = mode;
    }
}
