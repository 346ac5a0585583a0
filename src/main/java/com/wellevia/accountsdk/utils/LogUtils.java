package com.wellevia.accountsdk.utils;

import android.util.Log;

import java.util.Locale;

/**
 * The account SDK's log. Nothing is written until setDebugMode(true), which AccountSdkImpl calls
 * with the SDK's debug flag; messages without a tag go under "AccountSDK".
 */
public class LogUtils {

    private static final String TAG = "AccountSDK";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void logVerbose(String msg) {
        if (debugMode) Log.v(TAG, String.valueOf(msg));
    }

    public static void logVerboseFormat(String format, Object... args) {
        if (debugMode) Log.v(TAG, String.format(Locale.ROOT, format, args));
    }

    public static void logDebug(String msg) {
        logDebugWithTag(TAG, msg);
    }

    public static void logDebugWithTag(String tag, String msg) {
        if (debugMode) Log.d(tag, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        logInfoWithTag(TAG, msg);
    }

    public static void logInfoWithTag(String tag, String msg) {
        if (debugMode) Log.i(tag, String.valueOf(msg));
    }

    public static void logWarn(String msg) {
        if (debugMode) Log.w(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        logErrorWithTag(TAG, msg);
    }

    public static void logErrorWithTag(String tag, String msg) {
        if (debugMode) Log.e(tag, String.valueOf(msg));
    }
}
