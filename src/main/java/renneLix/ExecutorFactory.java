/*
 * Holds PriorityThreadFactory, which names each thread "tile-image-" plus a running count and
 * lowers its priority before the task runs. Priority offset 1 gives background 10 plus 1, which is
 * 11, slightly below background.
 */
package renneLix;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Thread factories of the viewer's executors. */
public final class ExecutorFactory {
    /** Names its threads and runs them at the given thread priority offset from background. */
    public static final class PriorityThreadFactory implements ThreadFactory {
        private final int priority;
        /**
         * Shared by every thread of one factory; incrementAndGet gives 1 first, so the names run
         * tile-image-1, tile-image-2 and so on.
         */
        private final AtomicInteger count = new AtomicInteger();

        public PriorityThreadFactory(int priority) {
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(() -> {
                // Set inside the new thread because Process.setThreadPriority(int) applies to the
                // calling thread; calling it in newThread would change the creator instead.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + priority);
                runnable.run();
            }, "tile-image-" + count.incrementAndGet());
        }
    }
}
