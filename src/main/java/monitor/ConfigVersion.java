/*
 * A single public static int that any code may read or set.
 */
package monitor;

/** Version of the cloud config in use (0 before one arrives). */
public final class ConfigVersion {
    public static int current;

    private ConfigVersion() {
    }
}
