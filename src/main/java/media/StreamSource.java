/*
 * Lets one object pass its own kind of source to both MediaMetadataRetriever and MediaExtractor.
 * The source is typed Object, so each implementation casts it, and only the extractor side
 * declares IOException.
 */
package media;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/** Hands a media source to the platform's retriever and extractor. */
public interface StreamSource {
    void setRetrieverSource(MediaMetadataRetriever retriever, Object source);

    void setExtractorSource(MediaExtractor extractor, Object source) throws IOException;
}
