// Stand-in for the video downloader's task store (closed SDK internals): requests made before the
// downloader has loaded its tasks wait in a queue; once loaded, each is handled.
package com.alralin.video.vod.downloader;

import android.util.Pair;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class oOooou11aoOooou44eu11a {
    /** Whether the downloader has loaded its tasks. */
    public static final AtomicBoolean oOOooşoOOooವş = new AtomicBoolean(false);
    /** Handled requests: key to value. */
    public static final Map<String, String> handled = new ConcurrentHashMap<>();

    public final ConcurrentLinkedQueue<Pair<String, String>> oOoooĚoOoooюĚ = new ConcurrentLinkedQueue<>();

    public static void oOooOęoOooOၑę(String key, String value) {
        handled.put(key, value);
    }
}
