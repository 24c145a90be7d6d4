package worker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared background executor. */
public final class TaskRunner {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskRunner() {
    }
}
