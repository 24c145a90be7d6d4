package util;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.Map;

/** The names that the filler classes importing util.DiagnosticHelper call; the bodies are helpers.DiagnosticHelper's. */
public final class DiagnosticHelper extends helpers.DiagnosticHelper {
    private DiagnosticHelper() {
    }

    public static Iterator fillMapAndIterate(int first, Map map, String firstKey, int second, String secondKey) {
        return fillAndIterate(first, map, firstKey, second, secondKey);
    }

    public static void printLabeledValue(String label, int value, PrintStream out) {
        printLabeled(label, value, out);
    }

    public static String replaceMatches(String text, String regex, String replacement) {
        return replaceAll(text, regex, replacement);
    }
}
