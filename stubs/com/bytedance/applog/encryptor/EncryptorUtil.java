// Stand-in for the AppLog SDK's body encryptor (closed SDK): a 12-byte random nonce, then the
// data under the upload key's stream cipher.
package com.bytedance.applog.encryptor;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import cachedkeys.KeyCache;
import crypt.StreamCipher;

public final class EncryptorUtil {
    private EncryptorUtil() {
    }

    public static byte[] encrypt(byte[] data, int length) throws GeneralSecurityException {
        byte[] nonce = new byte[12];
        new SecureRandom().nextBytes(nonce);
        ByteBuffer out = ByteBuffer.allocate(12 + length);
        out.put(nonce);
        StreamCipher.process(nonce, KeyCache.getKey(), out, ByteBuffer.wrap(data, 0, length));
        return out.array();
    }
}
