package session;

/** An OAuth sign-in session. */
public class Session {
}
