/*
 * Writes JSON bodies as UTF-8 text files, replacing any earlier content, and turns bytes back into
 * text.
 */
package app.diagnostics;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;

/** File writes of the crash bodies. */
public final class FileHelper {
    public static Context appContext;

    private FileHelper() {
    }

    public static void writeJson(File file, JSONObject json) throws IOException {
        write(file, json.toString());
    }

    public static void writeJsonArray(File file, JSONArray array) throws IOException {
        write(file, array.toString());
    }

    private static void write(File file, String text) throws IOException {
        File parent = file.getParentFile();
        // A file with no parent path skips mkdirs; a failed mkdirs surfaces as the IOException
        // from the write.
        if (parent != null) {
            parent.mkdirs();
        }
        // Files.write with no options creates or truncates the file. Unlike LogProvider.write,
        // errors reach the caller.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** The bytes as text, as they are: the names the app hides stay hidden (no decoder here). */
    public static String decodeString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
