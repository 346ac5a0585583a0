package com.wellevia.dfga.sdk.app.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.UUID;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /** Suffix of the SDK's preference files, keeping them apart from the app's own. */
    public static String getSuffix() {
        return "_dfga";
    }

    public static String getNameSuffix() {
        return getSuffix();
    }

    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static String stackTraceToString(Throwable throwable) {
        return getStackTraceString(throwable);
    }

    /** Where the SDK's public method was called from: "Class.method(File:line)". */
    public static String getCallerInfo() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int i = 0;
        while (i < trace.length && !(StringUtils.class.getName().equals(trace[i].getClassName())
                && "getCallerInfo".equals(trace[i].getMethodName()))) {
            i++;
        }
        // i getCallerInfo, i + 1 the SDK method, i + 2 its caller (runtime frames may come before i)
        if (trace.length > i + 2) {
            StackTraceElement e = trace[i + 2];
            return " " + e.getClassName() + "." + e.getMethodName() + "(" + e.getFileName() + ":" + e.getLineNumber() + ")";
        }
        return "";
    }
}
