/*
 * Input that is exactly one block starting 00 01 or 00 02 is stripped to the bytes after the first
 * zero past the header. Anything else is wrapped in a new type 2 block. A full block with no zero
 * separator throws, as does data longer than size - 11.
 */
package rsa;

import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

/**
 * PKCS#1 v1.5 padding at the key's size: a padded block (00 01 or 00 02 ...) loses its padding,
 * any other data gets type 2 padding with random non-zero bytes.
 */
public final class RsaPadding {
    public static final SecureRandom random = new SecureRandom();

    private RsaPadding() {
    }

    public static byte[] applyPadding(byte[] data, RSAPublicKey key) {
        int size = (key.getModulus().bitLength() + 7) / 8;
        // Any full-size input with this header is treated as padded, whatever it was meant to be.
        if (data.length == size && data[0] == 0 && (data[1] == 1 || data[1] == 2)) {
            for (int i = 2; i < data.length; i++) {
                // The search starts at index 2: 00 02 AB CD 00 48 49 yields 48 49.
                if (data[i] == 0) return Arrays.copyOfRange(data, i + 1, data.length);
            }
            throw new IllegalArgumentException("bad padding");
        }
        // 11 bytes cover the two header bytes, at least eight padding bytes and one zero
        // separator; a 256-byte key allows up to 245 bytes of data.
        if (data.length > size - 11) throw new IllegalArgumentException("data too long");
        // A new array is all zero, so block[0] and the separator before the data are already 0.
        byte[] block = new byte[size];
        block[1] = 2;
        // Fills indices 2 up to size - data.length - 2: with size 256 and 245 data bytes that is 2
        // to 9, eight bytes, leaving index 10 as the separator.
        for (int i = 2; i < size - data.length - 1; i++) {
            byte b;
            // Zeros are drawn again, so the first zero after the header is always the separator.
            do {
                b = (byte) random.nextInt(256);
            } while (b == 0);
            block[i] = b;
        }
        System.arraycopy(data, 0, block, size - data.length, data.length);
        return block;
    }
}
