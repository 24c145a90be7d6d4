/*
 * Plain holder: both fields stay null until a caller sets them.
 */
package app.media;

/** One fetched media item of a play: its URL and definition. */
public class MediaItem2 {
    public String url;
    public String definition;
}
