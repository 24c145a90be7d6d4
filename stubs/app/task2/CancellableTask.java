// Stand-in for an SDK-internal cancellation token (closed SDK code): the future whose cancel
// state a pending task reads before it runs.
package app.task2;

import java.util.concurrent.Future;

public final class CancellableTask {
    public final Future<?> frozen;

    public CancellableTask(Future<?> frozen) {
        this.frozen = frozen;
    }
}
