/*
 * Holds the key, an Engine for it, a mode, and a buffer of exactly the modulus byte length, with
 * position starting at 0. Engine computes data^e mod n and fits the result to that length.
 * Example: a 2048-bit modulus gives (2048 + 7) / 8 = 256 bytes.
 */
package rsa;

import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;

/** An RSA public-key operation in progress: mode 1 verifies, 4 encrypts; input gathers in buffer. */
public final class RsaCipherState {
    public int position;
    public byte[] buffer;
    public int mode;
    public final Engine engine;
    public final RSAPublicKey key;

    public RsaCipherState(int mode, RSAPublicKey key) {
        this.mode = mode;
        this.key = key;
        this.engine = new Engine(key);
        // The buffer equals engine.size, so input gathered here is at most one block.
        this.buffer = new byte[engine.size];
    }

    /** The raw RSA public-key operation, m^e mod n, at the modulus's byte length. */
    public static final class Engine {
        private final RSAPublicKey key;
        final int size;

        Engine(RSAPublicKey key) {
            this.key = key;
            // Rounds bits up to whole bytes: a 2047-bit modulus also gives 256, a 1025-bit one
            // gives 129.
            this.size = (key.getModulus().bitLength() + 7) / 8;
        }

        private byte[] apply(byte[] data, int length) {
            // BigInteger(1, ...) reads the bytes as unsigned, so a leading 0xFF is not negative;
            // only the first length bytes count.
            byte[] out = new BigInteger(1, java.util.Arrays.copyOf(data, length)).modPow(key.getPublicExponent(), key.getModulus()).toByteArray();
            byte[] fixed = new byte[size];
            // toByteArray may add a sign byte (257 bytes for a 256-byte result) or give fewer
            // bytes for small values. Copying the last n bytes right-aligned drops the sign byte
            // and zero-pads on the left: a 255-byte output lands at offset 1 with fixed[0] left 0.
            int n = Math.min(out.length, size);
            System.arraycopy(out, out.length - n, fixed, size - n, n);
            return fixed;
        }

        public byte[] rawEncrypt(byte[] data) {
            return apply(data, data.length);
        }

        /**
         * The same public-key operation as rawEncrypt; only how many input bytes are taken
         * differs.
         */
        public byte[] rawDecrypt(byte[] data, int length) {
            return apply(data, length);
        }
    }
}
