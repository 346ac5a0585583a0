// Stand-in for the Xiaomi OneTrack SDK utilities, which no registry serves: only the members this app calls.
package com.xiaomi.onetrack.util;

import android.util.Log;

public class LogUtils {
    public static boolean DEBUG = false;

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
