package text;

/** String helpers shared by the diagnostics code. */
public final class DiagnosticHelper {
    private DiagnosticHelper() {
    }

    /** Appends value and suffix to builder and returns the whole text. */
    public static String appendAndToString(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
