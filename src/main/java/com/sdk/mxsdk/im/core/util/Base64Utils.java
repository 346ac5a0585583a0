package com.sdk.mxsdk.im.core.util;

import android.util.Base64;

/** Base64 for message payloads; flags are android.util.Base64 flags. */
public class Base64Utils {

    public static String encode(byte[] bytes, int flags) {
        return bytes == null ? null : Base64.encodeToString(bytes, flags);
    }

    public static byte[] decode(String data, int flags) {
        return data == null ? null : Base64.decode(data, flags);
    }
}
