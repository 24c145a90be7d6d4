/*
 * Bounded first-in, first-out store of the latest entries, guarded by the instance lock. add drops
 * the head once the size reaches capacity, then appends. snapshot copies the entries oldest first.
 * Example: capacity 3 and growth 2 give an initial deque of 1, and adding a, b, c, d leaves b, c,
 * d.
 */
package buffers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/** Keeps the last capacity entries; the oldest go first. */
public final class RingBuffer {
    private final int capacity;
    private final ArrayDeque<Object> entries;

    /** growth: how many slots are set aside at first, as a fraction of capacity (1/growth). */
    public RingBuffer(int capacity, int growth) {
        this.capacity = capacity;
        this.entries = new ArrayDeque<>(Math.max(1, capacity / Math.max(1, growth)));
    }

    public synchronized void add(Object entry) {
        if (entries.size() == capacity) entries.pollFirst();
        entries.addLast(entry);
    }

    public synchronized List<Object> snapshot() {
        return new ArrayList<>(entries);
    }
}
