/*
 * Holds one mutable static transaction code, 1 by default.
 */
package deviceid;

/** Transaction code of the ZUI id service's id call. */
public final class CancellableTask {
    public static int code = 1;
}
