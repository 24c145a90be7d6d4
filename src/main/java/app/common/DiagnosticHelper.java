/*
 * A null log is skipped. Because the builder keeps its contents, the returned string also includes
 * whatever earlier calls appended to it.
 */
package app.common;

/** String helpers of the playback logger. */
public final class DiagnosticHelper {
    private DiagnosticHelper() {
    }

    /** The text added to the log so far, through the given builder. */
    public static String append(StringBuilder sb, String log, String text) {
        if (log != null) {
            sb.append(log);
        }
        return sb.append(text).toString();
    }
}
