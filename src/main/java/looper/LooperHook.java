/*
 * Two public static fields with no synchronisation: the hooked flag is false until set, and the
 * printer is null until set.
 */
package looper;

import app.crash.report.LooperPrinter;

/** Whether the main looper's printer is hooked, and the printer that does it. */
public final class LooperHook {
    public static boolean hooked;
    public static LooperPrinter printer;

    private LooperHook() {
    }
}
