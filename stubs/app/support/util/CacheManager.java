package app.support.util;

import java.io.File;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Stand-in for the video engine's cache manager (TTVideoEngine, closed engine): a cache folder
 * whose oldest files go first when it is trimmed, guarded by a read/write lock.
 */
public class CacheManager {
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
    public final File directory;

    public CacheManager(File directory) {
        this.directory = directory;
    }

    /** Deletes the oldest files until the folder holds at most maxBytes. */
    public void trimToSize(long maxBytes) {
        writeLock.lock();
        try {
            File[] files = directory.listFiles();
            if (files == null) {
                return;
            }
            java.util.Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
            long total = 0;
            for (File file : files) {
                total += file.length();
            }
            for (int i = 0; i < files.length && total > maxBytes; i++) {
                total -= files[i].length();
                files[i].delete();
            }
        } finally {
            writeLock.unlock();
        }
    }

    public void release() {
    }
}
