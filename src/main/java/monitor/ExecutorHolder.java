/*
 * Runs posted tasks one at a time, in order, on a single daemon thread named npth-worker, shared
 * across the process through the eagerly created instance. Because the thread is a daemon, it does
 * not keep the process's JVM alive. lifecycleLogFile builds a path but creates no file or folder.
 */
package monitor;

import android.app.Application;
import android.content.Context;

import com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The crash SDK's worker thread, and where its lifecycle logs lie. */
public final class ExecutorHolder {
    private static final ExecutorHolder INSTANCE = new ExecutorHolder();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "npth-worker");
        // As a daemon, the worker does not block JVM exit, so a task still queued when the process
        // ends may never run.
        thread.setDaemon(true);
        return thread;
    });

    public static ExecutorHolder getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        executor.execute(task);
    }

    /** The lifecycle log of the process that started at the given time (one file a process name). */
    public static File lifecycleLogFile(long timestamp, String processName) {
        Context context = O0O0ou166O0O0ou8bcu166_2.oOooOęoOooOၑę;
        // A null name falls back to Application.getProcessName(), which needs API 28 or later.
        String name = processName != null ? processName : Application.getProcessName();
        // The process name "main" gives <filesDir>/crash/lifecycle/main.log. The static context
        // must be set first, or getFilesDir throws NullPointerException.
        return new File(context.getFilesDir(), "crash/lifecycle/" + name + ".log");
    }
}
