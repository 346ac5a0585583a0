// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The SDK's activity, containers and render views are in the project; the classroom runs in a web
// page that this stand-in does not load.
package com.tencent.tcic.common.log;

import android.content.Context;
import android.util.Log;

import com.tencent.tiw.logger.TIWLoggerConfig;

/** The SDK's log: each call writes its parts, joined, to the Android log. */
public class Logger {
    public static void initLogger(Context context, TIWLoggerConfig config) {
    }

    public static void d(String tag, Object... parts) {
        Log.d(tag, join(parts));
    }

    public static void i(String tag, Object... parts) {
        Log.i(tag, join(parts));
    }

    public static void w(String tag, Object... parts) {
        Log.w(tag, join(parts));
    }

    public static void e(String tag, Object... parts) {
        Throwable t = parts.length > 0 && parts[parts.length - 1] instanceof Throwable ? (Throwable) parts[parts.length - 1] : null;
        Log.e(tag, join(parts), t);
    }

    public static void logStart(String event) {
        Log.i("TCIC", event + " start");
    }

    public static void logEnd(String event, Object... parts) {
        Log.i("TCIC", event + " end " + join(parts));
    }

    private static String join(Object[] parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (part == null || part instanceof Throwable) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(part);
        }
        return sb.toString();
    }
}
