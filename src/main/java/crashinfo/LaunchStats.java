/*
 * Process-wide static launch facts; they read 0, false and 0 until something sets them.
 */
package crashinfo;

/** How the app was launched: mode (1 launcher start), whether warm, and when. */
public final class LaunchStats {
    public static int launchMode;
    public static boolean warmStart;
    public static long launchTime;

    private LaunchStats() {
    }
}
