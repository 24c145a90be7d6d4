/*
 * A process-wide concurrent queue of objects attached to crash reports.
 */
package crashbody;

import com.ralnevan.insight.O00oou165O00oou4c2u165_2;

import java.util.concurrent.ConcurrentLinkedQueue;

/** The SDK instances attached to crash reports (one per app id). */
public final class AttachRegistry {
    /**
     * The queue itself does not reject duplicates.
     */
    public static final ConcurrentLinkedQueue<O00oou165O00oou4c2u165_2> attachments = new ConcurrentLinkedQueue<>();

    private AttachRegistry() {
    }
}
