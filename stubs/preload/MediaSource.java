package preload;

/** Stand-in for the preload module's media source (closed SDK): the source's id. */
public class MediaSource {
    public final String sourceId;

    public MediaSource(String sourceId) {
        this.sourceId = sourceId;
    }
}
