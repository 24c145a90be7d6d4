package callbacks;

/** Stand-in for the short-drama SDK's preload listener (closed SDK). */
public interface LoadListener {
    void onProgress(String key, long loaded, long total);

    void onComplete(String key, String filePath, long size);

    void onFailed(String key, int code, String message);
}
