// Stand-in for an SDK's worker thread factory (closed SDK code): whether its threads forbid
// network calls, and where their errors go.
package executor;

public final class WorkerThreadFactory {
    public interface ErrorHandler {
        void handle(Throwable error);
    }

    public final boolean detectNetwork;
    public final ErrorHandler errorHandler;

    public WorkerThreadFactory(boolean detectNetwork, ErrorHandler errorHandler) {
        this.detectNetwork = detectNetwork;
        this.errorHandler = errorHandler;
    }
}
