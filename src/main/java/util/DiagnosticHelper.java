package util;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

/** Small helpers that the filler classes importing util.DiagnosticHelper call. */
public final class DiagnosticHelper {
    private DiagnosticHelper() {
    }

    /** Prints "key<separator>value" of one map entry. */
    public static void printEntry(Map.Entry entry, StringBuilder line, String separator, PrintStream out) {
        out.println(line.append(entry.getKey()).append(separator).append(entry.getValue()).toString());
    }

    /** Puts firstKey -> first and secondKey -> second into the map and returns its entry iterator. */
    public static Iterator fillMapAndIterate(int first, Map map, String firstKey, int second, String secondKey) {
        map.put(firstKey, first);
        map.put(secondKey, second);
        return map.entrySet().iterator();
    }

    /** Prints the label followed by the value. */
    public static void printLabeledValue(String label, int value, PrintStream out) {
        out.println(label + value);
    }

    public static ArrayList<String> createList(String first, String second, String third) {
        return new ArrayList<>(Arrays.asList(first, second, third));
    }

    public static long cachedHashBytes() {
        return System.currentTimeMillis();
    }

    /** Replaces every match of the regex in text. */
    public static String replaceMatches(String text, String regex, String replacement) {
        return text.replaceAll(regex, replacement);
    }

    /** Prints the message on its own line. */
    public static void logMessage(String message) {
        System.out.println(message);
    }
}
