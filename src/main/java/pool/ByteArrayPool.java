package pool;

/** A pool of byte arrays. */
public interface ByteArrayPool {
}
