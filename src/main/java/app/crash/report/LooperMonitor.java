/*
 * Static state shared by the looper hook. Every listener must be a PaymentRepository, because
 * MessageDispatcher casts each one to that type.
 */
package app.crash.report;

import java.util.concurrent.CopyOnWriteArrayList;

/** The main-looper hook's shared state: whether it is installed, its dispatcher and its listeners. */
public final class LooperMonitor {
    public static boolean started;
    public static MessageDispatcher dispatcher;
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    private LooperMonitor() {
    }
}
