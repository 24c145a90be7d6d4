package reporting;

/** Tells whether a queued message carries the given callback. */
public interface TransferChunk {
    boolean hasCallback(Object holder, Object callback);
}
