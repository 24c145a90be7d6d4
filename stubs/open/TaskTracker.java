// Stand-in for the QQ Connect SDK's task count (closed SDK): how many tasks are done.
package open;

import java.util.concurrent.atomic.AtomicInteger;

public final class TaskTracker {
    public final AtomicInteger done = new AtomicInteger();

    public void onTaskDone() {
        done.incrementAndGet();
    }
}
