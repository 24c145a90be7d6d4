package transcode;

import imagedecode.DecodeOptions;
import imageresource.Resource;

/** Turns one decoded resource into another kind. */
public interface ResourceTranscoder {
    Resource transcode(Resource resource, DecodeOptions options);
}
