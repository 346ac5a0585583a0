/*
 * Builds the pieces of a log line: a cached device summary, the thread name, a timestamp and the
 * caller's stack frames. getStackTraceLines relies on findCallerIndex to step past the logging
 * classes, so the frames it reports begin at the code that issued the log call.
 */
package log;

import android.text.TextUtils;

import com.brimemex.dls.marble.MyApplication;

import androidx.annotation.NonNull;

import logwrapper.SkippedLogClass;

import time.TimeFormatter;

import logging.CompositeLogger;

import logger.LogAdapter;

import app.util.DeviceInfo;

public class LogHelper {

    public static String deviceInfo;


    /**
     * Built on the first call and kept in the static field. Later calls reuse it, and it is
     * rebuilt only while the field is null or empty.
     */
    public static String getDeviceInfo(){
        if (TextUtils.isEmpty(deviceInfo)) {
            deviceInfo = "[Android Version: " + DeviceInfo.getOsVersion()
                    + "] [Package Version: " + DeviceInfo.getVersionName() + "(" + DeviceInfo.getVersionCode() + ")]"
                    + " [Device Brand: " + DeviceInfo.getDeviceBrand()
                    + "] [System Model: " + DeviceInfo.getModel()
                    + "] [Language: " + DeviceInfo.getLanguage() + "] ";
        }
        return deviceInfo;
    }

    public static String getThreadName(){
        return Thread.currentThread().getName();
    }

    public static String getFormattedDate(){
        return TimeFormatter.formatNow("yyyy/MM/dd hh:mm:DefaultEntityComparator");
    }

    /**
     * Takes up to methodCount frames starting just past the offset from findCallerIndex, so
     * result[0] is the first frame outside the logging classes. When too few frames remain the
     * count is cut down: with 10 frames, offset 6 and methodCount 5, 11 exceeds 10, so the count
     * becomes 3 and frames 7, 8 and 9 are returned.
     */
    public static String[] getStackTraceLines(int methodCount){
        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
        int stackOffset = findCallerIndex(stacks);
        if (methodCount + stackOffset > stacks.length) {
            methodCount = stacks.length - stackOffset - 1;
        }
        // The array is filled from the end backward, with slot k-1 holding frame offset+k.
        String[] result = new String[methodCount];
        for (; methodCount > 0; methodCount --) {
            int stackIndex = methodCount + stackOffset;
            if (stackIndex < stacks.length) {
                String className = getSimpleClassName(stacks[stackIndex].getClassName());

                result[methodCount - 1] = className + "." + stacks[stackIndex].getMethodName() + "  " +
                        "(" + stacks[stackIndex].getFileName() + ":" + stacks[stackIndex].getLineNumber() + ")";
            }
        }
        return result;
    }

    /**
     * Returns the text after the last dot, or the whole name when there is no dot because
     * lastIndexOf then gives -1; "a.b.Foo" gives "Foo".
     */
    public static String getSimpleClassName(@NonNull String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int lastIndex = name.lastIndexOf(".");
        return name.substring(lastIndex + 1);
    }

    /**
     * Scans from index 5 and returns one less than the first frame whose class is not in the
     * listed logging classes, so adding a 1-based count lands on that frame. The first five frames
     * are never examined. Returns -1 for a null array or when every scanned frame is skipped.
     */
    public static int findCallerIndex(@NonNull StackTraceElement[] stackTraces) {
        if (stackTraces == null) {
            return -1;
        }

        for (int i = 5; i < stackTraces.length; i++) {
            StackTraceElement stackTraceElement = stackTraces[i];
            String className = stackTraceElement.getClassName();
            // skip frames of MyApplication, SkippedLogClass, Logger2, CompositeLogger and LogAdapter
            if (
                    stackTraceElement.getClassName().contains(MyApplication.class.getName()) ||
                    stackTraceElement.getClassName().startsWith(SkippedLogClass.class.getName()) ||
                    className.equals(Logger2.class.getName()) ||
                    className.equals(CompositeLogger.class.getName()) ||
                    className.equals(LogAdapter.class.getName())
            ) {
                continue;
            }
            return i - 1;
        }
        return -1;
    }
}
