/*
 * Static helpers that print, fill maps, build lists, replace text and read the clock. Each extra
 * name is a one-line forward to a core helper, so a change to a core helper reaches every alias
 * and every subclass name. Output goes to the PrintStream passed in, or to System.out for the
 * message loggers.
 */
package helpers;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Small helpers that the filler classes importing helpers.DiagnosticHelper call; the other
 * packages' DiagnosticHelper classes extend it and add their own names for the same helpers.
 */
public class DiagnosticHelper {
    /**
     * Protected so the other DiagnosticHelper classes can extend this one; every member is static,
     * so no instance is needed.
     */
    protected DiagnosticHelper() {
    }

    /** Prints "key<separator>value" of one map entry. */
    public static void printEntry(Map.Entry entry, StringBuilder line, String separator, PrintStream out) {
        // The builder is appended to and never cleared, and it stays changed after the call. Pass
        // an empty builder to get exactly one "key<separator>value" line; a reused builder carries
        // its earlier text in front.
        out.println(line.append(entry.getKey()).append(separator).append(entry.getValue()).toString());
    }

    /** Puts firstKey -> first and secondKey -> second into the map and returns its entry iterator. */
    public static Iterator fillAndIterate(int first, Map map, String firstKey, int second, String secondKey) {
        // The ints are boxed to Integer. If both keys are equal, the second put replaces the
        // first, leaving one entry.
        map.put(firstKey, first);
        map.put(secondKey, second);
        // The iterator is a live view of the whole map, including entries that were there before.
        // Changing the map while iterating makes a HashMap iterator fail with
        // ConcurrentModificationException.
        return map.entrySet().iterator();
    }

    public static Iterator createEntryIterator(int first, Map map, String firstKey, int second, String secondKey) {
        return fillAndIterate(first, map, firstKey, second, secondKey);
    }

    public static Iterator putEntriesAndIterate(int first, Map map, String firstKey, int second, String secondKey) {
        return fillAndIterate(first, map, firstKey, second, secondKey);
    }

    /** Prints the label followed by the value. */
    public static void printLabeled(String label, int value, PrintStream out) {
        // Plain concatenation with no separator: label "Index: " and value 3 print "Index: 3".
        out.println(label + value);
    }

    public static void printIndex(String label, int value, PrintStream out) {
        printLabeled(label, value, out);
    }

    public static ArrayList<String> listOf(String first, String second, String third) {
        // The values are copied into an ArrayList so the result can grow, unlike the fixed-size
        // list from Arrays.asList. Null entries are kept.
        return new ArrayList<>(Arrays.asList(first, second, third));
    }

    public static ArrayList<String> createList(String first, String second, String third) {
        return listOf(first, second, third);
    }

    public static ArrayList<String> createNameList(String first, String second, String third) {
        return listOf(first, second, third);
    }

    public static HashMap newHashMap() {
        return new HashMap();
    }

    public static long cachedHashBytes() {
        // Despite the name, returns System.currentTimeMillis().
        return System.currentTimeMillis();
    }

    /** Replaces every match of the regex in text. */
    public static String replaceAll(String text, String regex, String replacement) {
        // The pattern is a regex and the replacement treats $ and \ specially. For example,
        // replaceAll("a.b", ".", "-") gives "---", because . matches any character.
        return text.replaceAll(regex, replacement);
    }

    public static String replacePattern(String text, String regex, String replacement) {
        return replaceAll(text, regex, replacement);
    }

    /** Prints the message on its own line. */
    public static void logMessage(String message) {
        System.out.println(message);
    }

    public static void consumeText(String message) {
        logMessage(message);
    }

    public static void inspect(String message) {
        logMessage(message);
    }

    /** The prefix followed by the value's text. */
    public static String concat(String prefix, Object value) {
        // A null value is written as "null", so concat("id=", null) gives "id=null".
        return prefix + value;
    }
}
