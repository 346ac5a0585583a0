package com.wellevia.dfga.sdk.app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Set;

/**
 * The app's version and the process's thread and file-descriptor figures, read from the package
 * manager and /proc/self.
 */
public final class AppUtils {
    private AppUtils() {
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? String.valueOf(info.versionCode) : "";
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static Set<Thread> getAllThreads() {
        return Thread.getAllStackTraces().keySet();
    }

    /** A line of /proc/self/status ("VmSize", "Threads"), or "" when it can't be read. */
    private static String procStatus(String name) {
        return procLine("/proc/self/status", name);
    }

    private static String procLine(String path, String prefix) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(prefix)) {
                    return line.substring(prefix.length()).replace(":", "").trim();
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getVmSize() {
        return procStatus("VmSize");
    }

    public static String getThreadCount() {
        return procStatus("Threads");
    }

    public static String getMaxThreads() {
        return procLine("/proc/sys/kernel/threads-max", "");
    }

    public static String getFdLimit() {
        return procLine("/proc/self/limits", "Max open files");
    }

    public static String getCurrentFdNum() {
        String[] fds = new File("/proc/self/fd").list();
        return fds != null ? String.valueOf(fds.length) : "";
    }
}
