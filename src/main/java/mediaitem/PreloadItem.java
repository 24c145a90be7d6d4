/*
 * A mutable holder with public fields; size starts at 0 and the strings start null.
 */
package mediaitem;

/** A video to preload: its cache key, address and how many bytes to fetch ahead. */
public class PreloadItem {
    public String key;
    public String url;
    public long size;
}
