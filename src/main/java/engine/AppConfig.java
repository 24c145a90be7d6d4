/*
 * A mutable activation flag and timestamp, false and 0 until set.
 */
package engine;

/** The engine's activation state: whether it is active and since when. */
public final class AppConfig {
    public boolean active;
    public long activeSince;
}
