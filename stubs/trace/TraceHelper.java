// Stand-in for a start-up trace helper of an SDK (closed SDK code).
package trace;

import android.os.Looper;

public final class TraceHelper {
    private TraceHelper() {
    }

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("must be called on the main thread");
        }
    }
}
