/*
 * Static aliases over helpers.DiagnosticHelper. Every method here passes its arguments through
 * unchanged to one inherited method and returns that method's result, so several names share one
 * body, and a change in behaviour belongs in the parent class.
 */
package diagnostics;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The names that the filler classes importing diagnostics.DiagnosticHelper call; the bodies are helpers.DiagnosticHelper's. */
public final class DiagnosticHelper extends helpers.DiagnosticHelper {
    /**
     * Private, so the class is used only through its static methods.
     */
    private DiagnosticHelper() {
    }

    /**
     * All four Iterator methods call fillAndIterate with the same arguments in the same order, so
     * for equal input they behave the same.
     */
    public static Iterator putEntries(int first, Map map, String firstKey, int second, String secondKey) {
        return fillAndIterate(first, map, firstKey, second, secondKey);
    }

    public static Iterator buildEntryIterator(int first, Map map, String firstKey, int second, String secondKey) {
        return fillAndIterate(first, map, firstKey, second, secondKey);
    }

    public static Iterator putTwoAndIterate(int first, Map map, String firstKey, int second, String secondKey) {
        return fillAndIterate(first, map, firstKey, second, secondKey);
    }

    public static Iterator iterateEntries(int first, Map map, String firstKey, int second, String secondKey) {
        return fillAndIterate(first, map, firstKey, second, secondKey);
    }

    /**
     * All four print methods are the same printLabeled call with label, value and stream.
     */
    public static void printLabeledValue(String label, int value, PrintStream out) {
        printLabeled(label, value, out);
    }

    public static void printResult(String label, int value, PrintStream out) {
        printLabeled(label, value, out);
    }

    public static void printSearchResult(String label, int value, PrintStream out) {
        printLabeled(label, value, out);
    }

    public static void printWithValue(String label, int value, PrintStream out) {
        printLabeled(label, value, out);
    }

    /**
     * Calls listOf with the three strings in argument order.
     */
    public static ArrayList<String> createStringList(String first, String second, String third) {
        return listOf(first, second, third);
    }

    /**
     * buildHashMap and getParamMap both return whatever newHashMap gives.
     */
    public static HashMap buildHashMap() {
        return newHashMap();
    }

    public static HashMap getParamMap() {
        return newHashMap();
    }

    public static long currentTimeMillis() {
        return cachedHashBytes();
    }

    /**
     * replaceDigits and replaceAllPattern are the same replaceAll call with text, regex and
     * replacement.
     */
    public static String replaceDigits(String text, String regex, String replacement) {
        return replaceAll(text, regex, replacement);
    }

    public static String replaceAllPattern(String text, String regex, String replacement) {
        return replaceAll(text, regex, replacement);
    }

    /**
     * logStep and trace both go to logMessage.
     */
    public static void logStep(String message) {
        logMessage(message);
    }

    public static void trace(String message) {
        logMessage(message);
    }
}
