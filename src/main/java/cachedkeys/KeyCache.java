/*
 * Computes the key lazily on the first getKey and keeps it in a static field. The check has no
 * lock, so threads racing on the first call may each compute it, and they get equal bytes.
 * toByteArray is big-endian two's complement.
 */
package cachedkeys;

import java.math.BigInteger;

import keyconfig.KeyParams;

/** The upload key, derived once from KeyParams as base^exponent mod modulus. */
public final class KeyCache {
    public static byte[] cachedKey;

    private KeyCache() {
    }

    public static byte[] getKey() {
        byte[] key = cachedKey;
        if (key == null) {
            key = new BigInteger(KeyParams.base).modPow(new BigInteger(KeyParams.exponent), new BigInteger(KeyParams.modulus)).toByteArray();
            cachedKey = key;
        }
        return key;
    }
}
