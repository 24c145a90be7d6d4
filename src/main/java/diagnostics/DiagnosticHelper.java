package diagnostics;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Small helpers that the filler classes importing diagnostics.DiagnosticHelper call. */
public final class DiagnosticHelper {
    private DiagnosticHelper() {
    }

    /** Prints "key<separator>value" of one map entry. */
    public static void printEntry(Map.Entry entry, StringBuilder line, String separator, PrintStream out) {
        out.println(line.append(entry.getKey()).append(separator).append(entry.getValue()).toString());
    }

    /** Puts firstKey -> first and secondKey -> second into the map and returns its entry iterator. */
    public static Iterator putEntries(int first, Map map, String firstKey, int second, String secondKey) {
        map.put(firstKey, first);
        map.put(secondKey, second);
        return map.entrySet().iterator();
    }

    public static Iterator buildEntryIterator(int first, Map map, String firstKey, int second, String secondKey) {
        return putEntries(first, map, firstKey, second, secondKey);
    }

    public static Iterator createEntryIterator(int first, Map map, String firstKey, int second, String secondKey) {
        return putEntries(first, map, firstKey, second, secondKey);
    }

    public static Iterator putTwoAndIterate(int first, Map map, String firstKey, int second, String secondKey) {
        return putEntries(first, map, firstKey, second, secondKey);
    }

    public static Iterator iterateEntries(int first, Map map, String firstKey, int second, String secondKey) {
        return putEntries(first, map, firstKey, second, secondKey);
    }

    /** Prints the label followed by the value. */
    public static void printLabeled(String label, int value, PrintStream out) {
        out.println(label + value);
    }

    public static void printLabeledValue(String label, int value, PrintStream out) {
        printLabeled(label, value, out);
    }

    public static void printResult(String label, int value, PrintStream out) {
        printLabeled(label, value, out);
    }

    public static void printIndex(String label, int value, PrintStream out) {
        printLabeled(label, value, out);
    }

    public static void printSearchResult(String label, int value, PrintStream out) {
        printLabeled(label, value, out);
    }

    public static void printWithValue(String label, int value, PrintStream out) {
        printLabeled(label, value, out);
    }

    public static ArrayList<String> listOf(String first, String second, String third) {
        return new ArrayList<>(Arrays.asList(first, second, third));
    }

    public static ArrayList<String> createList(String first, String second, String third) {
        return listOf(first, second, third);
    }

    public static ArrayList<String> createStringList(String first, String second, String third) {
        return listOf(first, second, third);
    }

    public static HashMap buildHashMap() {
        return new HashMap();
    }

    public static HashMap newHashMap() {
        return new HashMap();
    }

    public static HashMap getParamMap() {
        return new HashMap();
    }

    public static long cachedHashBytes() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Replaces every match of the regex in text. */
    public static String replaceAll(String text, String regex, String replacement) {
        return text.replaceAll(regex, replacement);
    }

    public static String replaceDigits(String text, String regex, String replacement) {
        return replaceAll(text, regex, replacement);
    }

    public static String replaceAllPattern(String text, String regex, String replacement) {
        return replaceAll(text, regex, replacement);
    }

    /** Prints the message on its own line. */
    public static void logMessage(String message) {
        System.out.println(message);
    }

    public static void logStep(String message) {
        logMessage(message);
    }

    public static void trace(String message) {
        logMessage(message);
    }
}
