/*
 * Holds three decimal number strings in public static, non-final fields that any code can read or
 * reassign. The private constructor prevents instances.
 */
package keyconfig;

/** Numbers the upload key is derived from (base^exponent mod modulus; the modulus is 2^255 - 19). */
public final class KeyParams {
    public static String base = "9";
    public static String exponent = "65537";
    public static String modulus = "57896044618658097711785492504343953926634992332820282019728792003956564819949";

    private KeyParams() {
    }
}
