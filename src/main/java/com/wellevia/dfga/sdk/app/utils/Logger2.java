/*
 * Logs messages to Android logcat under a tag, prefixing each with the calling file, line number
 * and method name. Output happens only when logging is enabled here or BaseLogUtil reports debug
 * mode. Every public log method goes through logWithCaller, which finds the caller's stack frame,
 * builds the prefix and hands the text to printChunked, which splits long messages into numbered
 * pieces of at most 4000 bytes.
 */
package com.wellevia.dfga.sdk.app.utils;

import android.text.TextUtils;
import android.util.Log;

import com.wellevia.framework.base.log.BaseLogUtil;

import java.util.Arrays;
import java.util.Locale;

/**
 * 日志管理
 *
 */
public class Logger2 {

    /**
     * Default tag, replaced by setEnabledWithTag when given a non-empty tag; a tag passed to a log
     * call overrides it for that call only.
     */
    private static String tag = "PERFECT_DFGA";
    private static boolean enabled = false;

    public static void logDebug(String message) {
        logWithCaller(Log.DEBUG, null, message);
    }

    public static void logVerbose(String message) {
        logWithCaller(Log.VERBOSE, null, message);
    }

    public static void logWarn(String message) {
        logWithCaller(Log.WARN, null, message);
    }

    public static void logError(String message) {
        logWithCaller(Log.ERROR, null, message);
    }

    public static void logInfo(String message) {
        logWithCaller(Log.INFO, null, message);
    }

    /**
     * Java prefers this fixed-arity overload over the varargs one, so logDebug("id %s", "7") logs
     * "7" under the tag "id %s"; formatting with one String argument needs logDebugFormat.
     */
    public static void logDebug(String tag, String message) {
        logWithCaller(Log.DEBUG, tag, message);
    }

    public static void logError(String tag, String message) {
        logWithCaller(Log.ERROR, tag, message);
    }

    /**
     * Formatting uses the default locale, so number output depends on device settings.
     */
    public static void logDebug(String format, Object... args) {
        String resultFormat = String.format(Locale.getDefault(), format, args);
        logWithCaller(Log.DEBUG, null, resultFormat);
    }

    public static void logError(String format, Object... args) {
        String resultFormat = String.format(Locale.getDefault(), format, args);
        logWithCaller(Log.ERROR, null, resultFormat);
    }

    public static void logDebugFormat(String format, Object... args) {
        logWithCaller(Log.DEBUG, null, String.format(Locale.getDefault(), format, args));
    }

    public static void logDebugTagged(String tag, String message) {
        logWithCaller(Log.DEBUG, tag, message);
    }

    public static void logErrorTagged(String tag, String message) {
        logWithCaller(Log.ERROR, tag, message);
    }

    public static void logErrorThrowable(String message, Throwable throwable) {
        logWithCaller(Log.ERROR, null, message + "\n" + Log.getStackTraceString(throwable));
    }

    public static void setEnabled(boolean enabled) {
        setEnabledDefaultTag(enabled);
    }

    public static void setEnabledDefaultTag(boolean enabled) {
        setEnabledWithTag(enabled, "");
    }

    public static void setEnabledWithTag(boolean enabled, String buzTag) {
        Logger2.enabled = enabled;
        // An empty tag leaves the current tag in place, which is why setEnabled only toggles the
        // flag.
        if (!TextUtils.isEmpty(buzTag)) {
            Logger2.tag = buzTag;
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    private static void logWithCaller(int type, String customTag, String message) {

        if (!enabled && !BaseLogUtil.isDebug()) {
            return;
        }

        // Index 4 is taken as the caller of the public method, one frame above the wrapper that
        // called this; any extra call between them would change which frame is reported.
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        String ownerName = trace[4].getFileName();
        String methodName = trace[4].getMethodName();
        int lineNumber = trace[4].getLineNumber();

        String currentTag = TextUtils.isEmpty(customTag) ? tag : customTag;
        // The first letter is upper-cased, so a call from onCreate shows "#OnCreate".
        methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);

        StringBuilder logBody = new StringBuilder();
        logBody.append("[")
                .append("(")
                .append(ownerName).append(":").append(lineNumber).append(")")
                .append("#").append(methodName)
                .append("]")
                .append(message);

        // All five standard levels reach printChunked; any other priority value prints nothing.
        switch (type) {
            case Log.DEBUG:
            case Log.VERBOSE:
                printChunked(type, currentTag, logBody.toString());
                break;
            case Log.INFO:
            case Log.WARN:
            case Log.ERROR:
                printChunked(type, currentTag, logBody.toString());
                break;
        }

    }

    public static void printChunked(int priority, String tag, String message) {

        // Messages under 1000 characters skip the byte encoding; longer ones are still printed
        // whole if they encode to at most 4000 bytes.
        if (message.length() < 1000) {
            Log.println(priority, tag, message);
            return;
        }

        byte[] bytes = message.getBytes();
        if (4000 >= bytes.length) {
            Log.println(priority, tag, message);
            return;
        }

        int i = 1;
        // For 9000 ASCII bytes, piece 1 has 3999 chars leaving 5001 bytes, piece 2 has 3999
        // leaving 1002, and those print as "sub print(3)".
        while (4000 < bytes.length) {
            String sub = truncateBytes(bytes, 4000);
            Log.println(priority, tag, String.format("sub print(%s):%s", i, sub));
            // The offset is the re-encoded length of what was printed, so the next piece starts at
            // the dropped character.
            bytes = Arrays.copyOfRange(bytes, sub.getBytes().length, bytes.length);
            i++;
        }

        Log.println(priority, tag, String.format("sub print(%s):%s", i, new String(bytes)));

    }

    public static String truncateBytes(byte[] bytes, int limit) {
        if (bytes == null || limit < 1) {
            return null;
        }

        if (limit >= bytes.length) {
            return new String(bytes);
        }

        String str = new String(Arrays.copyOf(bytes, limit));
        // The last decoded character is dropped because the cut at limit may fall inside a
        // multi-byte character; it is printed again in the next piece.
        return str.substring(0, str.length() - 1);

    }

}
