// Stand-in for the crash SDK's entry class (closed SDK internals).
package com.ralnevan.insight;

public final class Npth {
    /** Whether a Java crash happened in this process before a native one; set by the crash handlers. */
    public static volatile boolean crashedBefore;

    private Npth() {
    }

    public static boolean hasCrashWhenNativeCrash() {
        return crashedBefore;
    }
}
