package stringutil;

/** Joins its parts into one string. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
