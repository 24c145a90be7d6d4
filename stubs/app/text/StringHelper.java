// Stand-in for an outlined SDK string helper (closed SDK code).
package app.text;

public final class StringHelper {
    private StringHelper() {
    }

    /** Appends first and second to builder and returns the text. */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
