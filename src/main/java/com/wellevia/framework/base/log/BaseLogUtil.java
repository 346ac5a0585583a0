package com.wellevia.framework.base.log;

import android.util.Log;

/**
 * The base framework's log: errors always, debug lines when the client turned logging on.
 */
public final class BaseLogUtil {
    private static final String TAG = "BaseFramework";
    private static volatile boolean debug;

    private BaseLogUtil() {
    }

    public static void setLogStatusClient(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
