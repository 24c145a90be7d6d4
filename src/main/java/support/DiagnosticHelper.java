package support;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The names that the filler classes importing support.DiagnosticHelper call; the bodies are helpers.DiagnosticHelper's. */
public final class DiagnosticHelper extends helpers.DiagnosticHelper {
    private DiagnosticHelper() {
    }

    public static Iterator buildEntryIterator(int first, Map map, String firstKey, int second, String secondKey) {
        return fillAndIterate(first, map, firstKey, second, secondKey);
    }

    public static Iterator fillEntries(int first, Map map, String firstKey, int second, String secondKey) {
        return fillAndIterate(first, map, firstKey, second, secondKey);
    }

    public static void printLabeledValue(String label, int value, PrintStream out) {
        printLabeled(label, value, out);
    }

    public static ArrayList<String> createStringList(String first, String second, String third) {
        return listOf(first, second, third);
    }

    public static ArrayList<String> newStringList(String first, String second, String third) {
        return listOf(first, second, third);
    }

    public static HashMap newMap() {
        return newHashMap();
    }

    public static HashMap createStringMap() {
        return newHashMap();
    }

    public static HashMap newStringMap() {
        return newHashMap();
    }

    public static long currentTimeMillis() {
        return cachedHashBytes();
    }

    public static String removeDigits(String text, String regex, String replacement) {
        return replaceAll(text, regex, replacement);
    }

    public static void recordValue(String message) {
        logMessage(message);
    }
}
