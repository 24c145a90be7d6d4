/*
 * Static holder of a tag array that starts empty rather than null; the private constructor
 * prevents instances.
 */
package protector;

/** Tags that crash-protector reports carry. */
public final class CrashDataRegistry {
    public static String[] tags = new String[0];

    private CrashDataRegistry() {
    }
}
