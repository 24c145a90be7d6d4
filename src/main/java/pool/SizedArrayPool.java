/*
 * get scans the free list for the first array of exactly the requested class whose length is at
 * least size, then removes and returns it. If none fits, it allocates a new array. put adds an
 * array back. Both are synchronized on the pool. After put(new byte[64]), get(32, byte[].class)
 * returns that 64-long array, so callers must not expect the length to equal size.
 */
package pool;

import java.lang.reflect.Array;
import java.util.ArrayDeque;

/** Keeps released arrays and hands one out again when it is at least the size asked for. */
public final class SizedArrayPool implements ByteArrayPool {
    private final ArrayDeque<Object> free = new ArrayDeque<>();

    public synchronized Object get(int size, Class type) {
        for (Object array : free) {
            // Exact class match, so a byte[] never serves an int[] request.
            if (array.getClass() == type && Array.getLength(array) >= size) {
                // The loop returns right after the removal, so the iterator is never advanced over
                // the changed deque.
                free.remove(array);
                return array;
            }
        }
        // type must be an array class; for any other class getComponentType gives null and
        // newInstance throws.
        return Array.newInstance(type.getComponentType(), size);
    }

    public synchronized void put(Object array) {
        free.addLast(array);
    }
}
