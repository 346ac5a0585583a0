/*
 * Holds a fixed ByteString prefix, decoded once from a hex literal, and a group size of 4, both
 * exposed as static constants.
 */
package app.constants;

import androidx.annotation.NonNull;

import okio.ByteString;

/**
 * Useful ByteString constants. <br>
 */
public final class ByteStringConstants {

    @NonNull
    public static final ByteString prefix = ByteString.Companion.decodeHex("000000ffff");
    public static final int GROUP_SIZE = 4;

    public static ByteString getPrefix() {
        return prefix;
    }

}
