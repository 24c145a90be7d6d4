// Stand-in for the crash SDK's trace folder watcher (closed SDK internals): it counts the files
// written in the folder; the SDK's ANR analysis is not rebuilt.
package observer;

import android.os.FileObserver;

import java.io.File;

public final class PathFileObserver extends FileObserver {
    public final Object registry;
    public final String path;
    public int writes;

    public PathFileObserver(String path, Object registry, String watched) {
        super(new File(watched), CLOSE_WRITE);
        this.path = path;
        this.registry = registry;
    }

    @Override
    public void onEvent(int event, String name) {
        writes++;
    }
}
