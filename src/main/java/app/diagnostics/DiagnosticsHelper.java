/*
 * Stateless helpers for the crash bodies and the preload queue, each finished in one call.
 */
package app.diagnostics;

import android.content.Context;

import com.ralnevan.insight.CrashType;

import java.io.File;
import java.lang.reflect.Field;

import app.support.util.PreloadPriority;
import app.support.util.PreloadTask;
import mediaitem.PreloadItem;

import org.json.JSONException;
import org.json.JSONObject;

/** Helpers of the crash bodies and the preload retry. */
public final class DiagnosticsHelper {
    public static Field versionNameField;
    public static Field versionCodeField;

    private DiagnosticsHelper() {
    }

    /** The app's BuildConfig class, or null when it has none. */
    public static Class getBuildConfigClass(Context context) {
        try {
            // The class is found only when it lives under the application id. Any Throwable,
            // linkage errors included, gives null.
            return Class.forName(context.getPackageName() + ".BuildConfig");
        } catch (Throwable e) {
            return null;
        }
    }

    /** A preload task for the item (the engine's priority is kept by the caller's queue). */
    public static PreloadTask createPreloadTask(PreloadItem item, PreloadPriority priority) {
        PreloadTask task = new PreloadTask();
        task.key = item.key;
        task.preloadSize = item.size;
        return task;
    }

    /** Adds this process's open file and thread counts to a native crash body. */
    public static void dumpNativeInfo(Context context, JSONObject body) {
        // Each entry of /proc/self/fd is one open descriptor; -1 records that the folder could not
        // be listed.
        String[] fds = new File("/proc/self/fd").list();
        try {
            body.put("fd_count", fds == null ? -1 : fds.length);
            // Thread.activeCount is an estimate of the live threads in the current thread's group,
            // not of the whole process.
            body.put("thread_count", Thread.activeCount());
        } catch (JSONException ignored) {
        }
    }

    /** Marks the crash folder with the kind of crash that the body reports. */
    public static void notifyNativeCrash(File dir, CrashType type, String message) {
        // For a type named X and message m, the file reads X m; an empty message leaves just X.
        LogProvider.write(new File(dir, "crash_type"), type.name() + (message.isEmpty() ? "" : " " + message));
    }
}
