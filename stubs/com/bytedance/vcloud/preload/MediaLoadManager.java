package com.bytedance.vcloud.preload;

/**
 * Stand-in for the preload module's manager (closed SDK): keeps its log switches, the media
 * sources it was handed by key and a value set per key.
 */
public final class MediaLoadManager {
    public int logFlag;
    public int logLevel;
    public final java.util.Map<String, preload.MediaSource> sources = new java.util.concurrent.ConcurrentHashMap<>();
    public final java.util.Map<String, Integer> values = new java.util.concurrent.ConcurrentHashMap<>();

    /** Adds the source under key. */
    public void a(preload.MediaSource source, String key) {
        sources.put(key, source);
    }

    /** Removes the source under key. */
    public void b(preload.MediaSource source, String key) {
        sources.remove(key);
    }

    public void a(String key, int value) {
        values.put(key, value);
    }

    public void a(int flag, int level) {
        logFlag = flag;
        logLevel = level;
    }
}
