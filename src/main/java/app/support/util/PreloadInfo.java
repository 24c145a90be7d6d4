/*
 * Plain holder; the strings start null, and offset and length start at zero.
 */
package app.support.util;

/** Where a finished preload put its bytes: key, source address, cache file, range. */
public class PreloadInfo {
    public String key;
    public String url;
    public String path;
    public long offset;
    public long length;
}
