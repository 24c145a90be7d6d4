package app.player;

/** The settings a play summary is built under; the summary reads none of them yet. */
public final class SessionConfig {
}
