/*
 * A mutable static transaction code, 3 unless reassigned.
 */
package deviceid;

/** Transaction code of the ASUS id service's id call. */
public final class ServiceCodes {
    public static int code = 3;
}
