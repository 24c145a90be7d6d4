/*
 * Stores the latest crash data as a JSON file and hashes text to hex MD5.
 */
package common;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.diagnostics.FileHelper;

import org.json.JSONObject;

/** Crash data helpers: a copy of the last crash on disk, and MD5 digests. */
public final class DiagnosticHelper {
    private DiagnosticHelper() {
    }

    /** Keeps the crash data as the last crash in the app's files. */
    public static void flush(Context context, JSONObject data) {
        try {
            // Every call writes to the same path. Any Throwable is swallowed, so a failed write
            // never interrupts crash handling.
            FileHelper.writeJson(new File(context.getFilesDir(), "crash/last_crash.json"), data);
        } catch (Throwable ignored) {
        }
    }

    /** Lowercase hex MD5 of the text, 32 characters. */
    public static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // signum 1 makes the digest read as unsigned, and %032x pads leading zeros, so a digest
        // starting with 0x00 still gives 32 characters.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
