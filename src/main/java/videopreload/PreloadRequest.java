package videopreload;

import mediaitem.PreloadItem;

/** A request to preload one item. */
public class PreloadRequest {
    public PreloadItem item;
}
