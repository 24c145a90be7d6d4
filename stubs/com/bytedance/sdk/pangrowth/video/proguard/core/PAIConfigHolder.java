package com.bytedance.sdk.pangrowth.video.proguard.core;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Stand-in for the short-drama SDK's key helper (closed SDK): an MD5 hex of a path is its file hash. */
public final class PAIConfigHolder {
    public static String hashOf(String path) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(path).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(path.hashCode());
        }
    }
}
