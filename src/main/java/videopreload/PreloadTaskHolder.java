package videopreload;

import app.support.util.PreloadTask;

/** The engine task that runs a preload; replaced when the preload is retried. */
public class PreloadTaskHolder {
    public PreloadTask task;
}
