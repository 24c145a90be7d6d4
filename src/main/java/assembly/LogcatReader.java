/*
 * Reads a logcat dump that DiagnosticUtils writes into a JSON array, one entry per line, in file
 * order. The count is narrowed to int and Info is the lowest level passed in. Any throwable from
 * the dump or from the read is swallowed, so callers get whatever lines were added before it
 * failed.
 */
package assembly;

import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;

import app.diagnostics.DiagnosticUtils;

/** The process's recent logcat, one line an entry. */
public final class LogcatReader {
    private LogcatReader() {
    }

    /** Up to count lines at Info or above, dumped for the named process. */
    public static JSONArray read(long count, String process) {
        JSONArray lines = new JSONArray();
        try {
            File file = DiagnosticUtils.INSTANCE.getLogcatFile((int) count, Log.INFO, process);
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                lines.put(line);
            }
        } catch (Throwable ignored) {
        }
        return lines;
    }
}
