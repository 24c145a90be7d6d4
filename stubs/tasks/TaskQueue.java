package tasks;

import java.util.ArrayList;

/** Stand-in for the short-drama SDK's deferred work (closed SDK): runs and drops the queued tasks. */
public final class TaskQueue {
    public final int kind;
    public ArrayList tasks;

    public TaskQueue(int kind) {
        this.kind = kind;
    }

    public void drain() {
        if (tasks == null || tasks.isEmpty()) {
            return;
        }
        ArrayList queued = new ArrayList(tasks);
        tasks.clear();
        for (Object task : queued) {
            ((Runnable) task).run();
        }
    }
}
