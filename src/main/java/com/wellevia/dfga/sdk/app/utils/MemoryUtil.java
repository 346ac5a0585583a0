/*
 * Reads device and native heap memory figures from ActivityManager and Debug and returns them in
 * whole mebibytes.
 */
package com.wellevia.dfga.sdk.app.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

/**
 * 内存信息工具
 *
 */
public class MemoryUtil {

    /**
     * 获取当前手机的总内存数
     */
    public static int getTotalMemoryMb(Context context) {
        // 获取android当前内存大小
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed MemoryInfo in place; totalMem and availMem are in bytes.
        am.getMemoryInfo(memoryInfo);
        long totalMemory = memoryInfo.totalMem;
        // Bytes are divided by 1024 twice and truncated, so 3,221,225,472 bytes gives 3072 and any
        // remainder under 1 MiB is dropped.
        int totalMb = (int) (totalMemory / 1024 / 1024);
        return totalMb;
    }

    /**
     * 获取当前可用内存
     */
    public static int getAvailableMemoryMb(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        long availableMemory = memoryInfo.availMem;
        int availableMb = (int) (availableMemory / 1024 / 1024);
        return availableMb;
    }


    public static long getNativeHeapSizeMb() {
        long nativeHeapTotalMemory = Debug.getNativeHeapSize();
        // Debug reports the native heap in bytes, converted the same way.
        return nativeHeapTotalMemory / 1024 / 1024;
    }

    public static long getNativeHeapFreeMb() {
        return Debug.getNativeHeapFreeSize() / 1024 / 1024;
    }

}
