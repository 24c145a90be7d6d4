package app.support.util;

/**
 * Stand-in for the video engine's preload result message (closed engine): 2 progress, 3 failed,
 * 4 done (with the transfer info).
 */
public final class PreloadMessage {
    public final int what;
    public Object cachedKeyBytes;
    public long loaded;
    public long total;

    public PreloadMessage(int what) {
        this.what = what;
    }
}
