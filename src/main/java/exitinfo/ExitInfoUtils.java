/*
 * Turns parts of an ApplicationExitInfo into text: reason and sub-reason names, sizes, the trace
 * stream, and whether the user caused the exit. closeQuietly and readTrace swallow their
 * exceptions, so a bad record never throws to the caller.
 */
package exitinfo;

import android.app.ApplicationExitInfo;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Readable forms of an app exit's info. */
public final class ExitInfoUtils {
    private ExitInfoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            // A null closeable is skipped, and a failing close is ignored.
            if (closeable != null) closeable.close();
        } catch (Exception ignored) {
        }
    }

    /** A size in KB as text, e.g. 2048 gives "2MB". */
    public static String formatSize(long kb) {
        // Integer division drops the remainder: 1536 gives 1MB, while 1023 stays 1023KB.
        return kb >= 1024 ? kb / 1024 + "MB" : kb + "KB";
    }

    public static String reasonName(int reason) {
        // Any code not listed here, including ones that newer platforms add, gives UNKNOWN.
        switch (reason) {
            case ApplicationExitInfo.REASON_EXIT_SELF: return "EXIT_SELF";
            case ApplicationExitInfo.REASON_SIGNALED: return "SIGNALED";
            case ApplicationExitInfo.REASON_LOW_MEMORY: return "LOW_MEMORY";
            case ApplicationExitInfo.REASON_CRASH: return "CRASH";
            case ApplicationExitInfo.REASON_CRASH_NATIVE: return "CRASH_NATIVE";
            case ApplicationExitInfo.REASON_ANR: return "ANR";
            case ApplicationExitInfo.REASON_INITIALIZATION_FAILURE: return "INITIALIZATION_FAILURE";
            case ApplicationExitInfo.REASON_PERMISSION_CHANGE: return "PERMISSION_CHANGE";
            case ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE: return "EXCESSIVE_RESOURCE_USAGE";
            case ApplicationExitInfo.REASON_USER_REQUESTED: return "USER_REQUESTED";
            case ApplicationExitInfo.REASON_USER_STOPPED: return "USER_STOPPED";
            case ApplicationExitInfo.REASON_DEPENDENCY_DIED: return "DEPENDENCY_DIED";
            case ApplicationExitInfo.REASON_OTHER: return "OTHER";
            default: return "UNKNOWN";
        }
    }

    public static String subReasonName(Integer subReason) {
        // Only the number is shown, so 3 gives SUB_REASON_3; null gives the empty string.
        return subReason == null ? "" : "SUB_REASON_" + subReason;
    }

    /** The exit's trace (ANR or tombstone) as text; "" when it has none. */
    public static String readTrace(ApplicationExitInfo info) {
        // try-with-resources closes the stream on every path, and any exception, including one
        // from read, yields the empty string.
        try (InputStream in = info.getTraceInputStream()) {
            if (in == null) return "";
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Reads in 8 KB chunks until read returns -1, writing only the n bytes that each read
            // filled.
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            // The bytes are decoded as UTF-8.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            return "";
        }
    }

    /** Exits the user asked for (stopped or requested). */
    public static boolean isUserExit(int reason) {
        // System kills, crashes and ANRs all return false.
        return reason == ApplicationExitInfo.REASON_USER_REQUESTED || reason == ApplicationExitInfo.REASON_USER_STOPPED;
    }
}
