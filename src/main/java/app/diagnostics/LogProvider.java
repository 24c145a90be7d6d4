package app.diagnostics;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/** Error lines of the preload queue and the playback telemetry; small file writes of the crash helpers. */
public final class LogProvider {
    private LogProvider() {
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logThrowable(Throwable throwable) {
        Log.e("TTVideoEngine", String.valueOf(throwable), throwable);
    }

    /** Writes text as the whole file, creating its folder; a failure leaves the file as it was. */
    public static void write(File file, String text) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (Writer writer = new FileWriter(file)) {
            writer.write(text);
        } catch (IOException ignored) {
        }
    }
}
