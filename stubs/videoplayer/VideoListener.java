package videoplayer;

/** Stand-in for the short-drama SDK's player listener (closed SDK). */
public interface VideoListener {
    void onPrepared();

    void onVideoSizeChanged(int width, int height);

    void onRenderFirstFrame();

    void onDurationChange(long duration);

    void onCompletion();

    void onInfo(int what, int extra);

    void onError(int what, String msg, Throwable exception);
}
