/*
 * A XOR keystream transform over ByteBuffers that works the same way in both directions.
 */
package crypt;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

/**
 * A stream cipher for upload bodies: the key stream is SHA-256(key, nonce, block counter), one
 * 32-byte block after another, XORed into the data. The same call decrypts.
 */
public final class StreamCipher {
    public static void process(byte[] nonce, byte[] key, ByteBuffer output, ByteBuffer input) throws GeneralSecurityException {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        // The empty block forces a digest before the first byte; empty input computes none.
        byte[] block = new byte[0];
        int used = 0;
        long counter = 0;
        while (input.hasRemaining()) {
            if (used == block.length) {
                sha.update(key);
                sha.update(nonce);
                sha.update(ByteBuffer.allocate(8).putLong(counter++).array());
                // digest() also resets sha, so each block hashes key, nonce and counter afresh.
                block = sha.digest();
                used = 0;
            }
            // For 40 input bytes, blocks 0 and 1 are made and 8 bytes of block 1 are used. output
            // needs input.remaining() free bytes, or put throws BufferOverflowException.
            output.put((byte) (input.get() ^ block[used++]));
        }
    }
}
