/*
 * A process-wide crash count, shared across threads through an atomic integer that starts at 0.
 */
package crashrule;

import java.util.concurrent.atomic.AtomicInteger;

/** How many crashes the protector has caught in this process. */
public final class PortraitCounter {
    public static final AtomicInteger count = new AtomicInteger();

    private PortraitCounter() {
    }
}
