// Stand-in for the request verification library (com.bratelor.verifylib), a native library no registry serves:
// only the members this app calls. Its signing key lives in the native code and is not here, so the check value
// is the MD5 digest of what the caller passes, and map URLs are left as they are.
package com.bratelor.verifylib;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Verify {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private Verify() {
    }

    /** The check value of a request: the lower-case hex MD5 of its URL (with the JSON body appended for posts). */
    public static String verify(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                out[i * 2] = HEX[(digest[i] >> 4) & 0xf];
                out[i * 2 + 1] = HEX[digest[i] & 0xf];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A map tile or snapshot URL as the map server takes it; without the native key there is nothing to add. */
    public static String mapUrlConvert(String url) {
        return url;
    }
}
