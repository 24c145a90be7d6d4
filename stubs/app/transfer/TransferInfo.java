package app.transfer;

/** Stand-in for the closed video engine (TTVideoEngine), see README "Stand-ins". */
public final class TransferInfo {
    public final String key;
    public final String filePath;
    public final long loadedBytes;

    public TransferInfo(String key, String filePath, long loadedBytes) {
        this.key = key;
        this.filePath = filePath;
        this.loadedBytes = loadedBytes;
    }
}
