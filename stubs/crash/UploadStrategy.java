// Stand-in for the crash SDK's upload choice (closed SDK internals): whether an event waits for
// the upload loop or is dropped.
package crash;

public final class UploadStrategy {
    public final boolean queued;

    public UploadStrategy(boolean queued) {
        this.queued = queued;
    }
}
