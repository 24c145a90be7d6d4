/*
 * Wraps one MessageDigest in a public final field and holds no other state.
 */
package hashing;

import java.security.MessageDigest;

public final class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
