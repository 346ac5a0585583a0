// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The SDK's activity, containers and render views are in the project; the classroom runs in a web
// page that this stand-in does not load.
package com.tencent.tcic.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Utils {
    /** Decodes URL-safe or plain Base64 text, as in a token's payload, to a UTF-8 string. */
    public static String base64ToString(String base64) {
        return new String(Base64.decode(base64, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8);
    }

    /** A code that names one error occurrence, from the current time. */
    public static long getExceptionId() {
        return System.currentTimeMillis() % 1000000L;
    }
}
