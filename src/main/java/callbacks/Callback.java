/*
 * Hook that receives an uncaught throwable so it can be thrown again.
 */
package callbacks;

public interface Callback {
    void rethrowUncaught(Throwable error);
}
