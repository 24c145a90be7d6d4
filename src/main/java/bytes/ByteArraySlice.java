/*
 * Mutable holder of an array and its offset and limit, none of them checked.
 */
package bytes;

/** A part of a byte array: the array, where the part starts and where it ends. */
public final class ByteArraySlice {
    public Object array;
    public int offset;
    public int limit;
}
