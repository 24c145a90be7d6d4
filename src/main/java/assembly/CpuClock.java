/*
 * Converts kernel clock ticks to milliseconds: 1000 / 100 gives 10 ms per tick.
 */
package assembly;

public final class CpuClock {
    private CpuClock() {
    }

    /** Milliseconds per kernel clock tick (USER_HZ is 100 on Android). */
    public static long millisPerTick() {
        return 1000L / 100L;
    }
}
