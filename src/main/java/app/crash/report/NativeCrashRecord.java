/*
 * Tracks one process's native-crash counters and flags. It points at the files-dir folder
 * crash/native, the same folder that CrashDirs.getNativeCrashDir names.
 */
package app.crash.report;

import android.content.Context;

import java.io.File;

/** Native crash state of this process: how many starts the native handler has made, and its file. */
public final class NativeCrashRecord {
    private final File dir;
    public int count;
    public long startMillis;
    public boolean flagged;
    public boolean initialized;
    public AdapterRegistry queue;
    public int mode;

    public NativeCrashRecord(Context context) {
        this.dir = new File(context.getFilesDir(), "crash/native");
    }

    /** The file that counts the native handler's starts. */
    public File logDir() {
        // The counter file lives inside that folder; nothing here creates the folder or the file.
        return new File(dir, "init_count");
    }
}
