package videopreload;

import app.support.util.PreloadInfo;
import mediaitem.PreloadItem;

/** The outcome of a preload: status 2 done, 3 failed, 4 to retry at a higher priority, 5 canceled. */
public class PreloadResult {
    public PreloadItem item;
    public int status;
    public PreloadInfo info;
}
