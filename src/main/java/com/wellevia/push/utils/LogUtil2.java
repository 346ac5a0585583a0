package com.wellevia.push.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * The push SDK's log: errors and warnings always, debug lines when debug logging is on (a
 * debuggable app, or the developer file found at init).
 */
public final class LogUtil2 {
    private static final String TAG = "PushSDK";
    private static volatile boolean debugEnabled;

    private LogUtil2() {
    }

    public static void init(Context context) {
        if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            debugEnabled = true;
        }
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static boolean isDebug() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void debug(String msg) {
        if (debugEnabled) {
            Log.d(TAG, msg);
        }
    }

    public static void debugWithTag(String tag, String msg) {
        if (debugEnabled) {
            Log.d(TAG, tag + ": " + msg);
        }
    }

    public static void log(String msg) {
        debug(msg);
    }

    public static void log(String msg, String detail) {
        debug(msg + " " + detail);
    }
}
