// Stand-in for the video engine's cache key helper (closed engine): the cache key of a URL.
package app.common;

public final class KeyUtils {
    private KeyUtils() {
    }

    public static String buildKey(String prefix, String url) {
        return prefix == null ? url : prefix + url;
    }
}
