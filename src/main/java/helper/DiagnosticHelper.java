/*
 * Every method here forwards in one line to an inherited static helper, so a change in behaviour
 * belongs in helpers.DiagnosticHelper. The private constructor stops instances, and the base
 * class's protected constructor still allows this subclass.
 */
package helper;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The names that the filler classes importing helper.DiagnosticHelper call; the bodies are helpers.DiagnosticHelper's. */
public final class DiagnosticHelper extends helpers.DiagnosticHelper {
    private DiagnosticHelper() {
    }

    /**
     * Works like fillAndIterate: when both keys are equal the second value wins, and the iteration
     * order is that of the map passed in.
     */
    public static Iterator createIterator(int first, Map map, String firstKey, int second, String secondKey) {
        return fillAndIterate(first, map, firstKey, second, secondKey);
    }

    public static Iterator putAndIterate(int first, Map map, String firstKey, int second, String secondKey) {
        return fillAndIterate(first, map, firstKey, second, secondKey);
    }

    public static void printResult(String label, int value, PrintStream out) {
        printLabeled(label, value, out);
    }

    public static void printWithLabel(String label, int value, PrintStream out) {
        printLabeled(label, value, out);
    }

    public static HashMap createMap() {
        return newHashMap();
    }

    /**
     * Returns cachedHashBytes(), which in the base class is System.currentTimeMillis(), the
     * wall-clock time in milliseconds.
     */
    public static long currentTimeMillis() {
        return cachedHashBytes();
    }

    public static long currentTime() {
        return cachedHashBytes();
    }

    public static void consume(String message) {
        logMessage(message);
    }

    public static void recordValue(String message) {
        logMessage(message);
    }
}
