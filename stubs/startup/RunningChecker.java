// Stand-in for a start-up trace helper of an SDK (closed SDK code): whether the first frame is
// drawn and the app counts as running.
package startup;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RunningChecker {
    private static final RunningChecker INSTANCE = new RunningChecker();

    public final AtomicBoolean running = new AtomicBoolean();

    public static RunningChecker getInstance() {
        return INSTANCE;
    }
}
