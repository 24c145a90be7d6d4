package com.ss.mediakit.medialoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the media data loader (closed engine): copies the first bytes of a URL into its
 * cache folder, can cancel a transfer by key and trims the cache to a size.
 */
public final class AVMDLDataLoader {
    public interface Progress {
        void onProgress(long loaded, long total);
    }

    public final File cacheDir;
    private final Set<String> cancelled = ConcurrentHashMap.newKeySet();

    public AVMDLDataLoader(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public File fileFor(String key) {
        return new File(cacheDir, key.replaceAll("[^A-Za-z0-9._-]", "_"));
    }

    /** Bytes cached under key (url names the source). */
    public long getLength(String key, String url) {
        return fileFor(key).length();
    }

    /** Copies up to size bytes (all when size is 0 or less); -1 when the task was cancelled. */
    public long load(String key, String url, long size, Progress progress) throws IOException {
        cancelled.remove(key);
        File target = fileFor(key);
        long loaded = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(target)) {
            while (size <= 0 || loaded < size) {
                if (cancelled.remove(key)) {
                    out.close();
                    target.delete();
                    return -1;
                }
                int want = size <= 0 ? buffer.length : (int) Math.min(buffer.length, size - loaded);
                int n = in.read(buffer, 0, want);
                if (n < 0) {
                    break;
                }
                out.write(buffer, 0, n);
                loaded += n;
                progress.onProgress(loaded, size);
            }
        }
        return loaded;
    }

    /** The engine's own step that it posts for a loader; the stand-in loader has nothing to do in it. */
    public static void oOooOęoOooOၑę(AVMDLDataLoader loader) {
    }

    public void cancelTask(String key) {
        cancelled.add(key);
    }

    /** Value 11 is the cache folder. */
    public String getStringValue(int key) {
        return key == 11 ? cacheDir.getAbsolutePath() : null;
    }

    /** The cached copy of a URL when there is one, else the URL itself. */
    public String getProxyUrl(String key) {
        File file = fileFor(key);
        return file.exists() ? file.toURI().toString() : key;
    }

    /** Deletes the oldest cached files until the folder holds at most maxBytes. */
    public void trimToSize(long maxBytes) {
        File[] files = cacheDir.listFiles();
        if (files == null || maxBytes <= 0) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (File f : files) {
            if (total <= maxBytes) {
                break;
            }
            total -= f.length();
            f.delete();
        }
    }
}
