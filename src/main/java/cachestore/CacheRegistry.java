/*
 * Process-wide singleton holding one Storage, whose entries map string keys to objects in a
 * ConcurrentHashMap. storage is a public field and stays null until it is assigned, so callers
 * must check it before calling clear.
 */
package cachestore;

import java.util.concurrent.ConcurrentHashMap;

/** Per-app-id caches of the crash SDK; storage is null until a cache is set up. */
public final class CacheRegistry {
    public static final class Storage {
        public final ConcurrentHashMap<String, Object> entries = new ConcurrentHashMap<>();

        public void clear(String key) {
            entries.remove(key);
        }
    }

    private static final CacheRegistry INSTANCE = new CacheRegistry();
    public Storage storage;

    public static CacheRegistry getInstance() {
        return INSTANCE;
    }
}
