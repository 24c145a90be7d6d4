// Stand-in for the crash SDK's entry class (closed SDK internals).
package com.ralnevan.insight;

public final class Npth {
    /** Whether a Java crash happened in this process before a native one; set by the crash handlers. */
    public static volatile boolean crashedBefore;

    private Npth() {
    }

    /** Whether uploads are stopped; the SDK's 30 s upload loop then ends. */
    public static volatile boolean stopUpload;

    public static boolean isStopUpload() {
        return stopUpload;
    }

    public static boolean hasCrashWhenNativeCrash() {
        return crashedBefore;
    }
}
