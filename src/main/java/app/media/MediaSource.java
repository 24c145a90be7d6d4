/*
 * Adds a host to the url and definition it inherits.
 */
package app.media;

/** The source a play resolves its addresses through; the logger keeps it as the current item. */
public final class MediaSource extends MediaItem2 {
    public String host;
}
