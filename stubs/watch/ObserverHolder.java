// Stand-in for the crash SDK's file watch (closed SDK internals): the one watcher of the trace
// folder.
package watch;

import android.os.FileObserver;

public final class ObserverHolder {
    public static FileObserver fileObserver;

    private ObserverHolder() {
    }
}
