/*
 * Returns the total and available space of the device's data partition in whole mebibytes, read
 * through StatFs.
 */
package com.wellevia.dfga.sdk.app.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * 存储工具
 *
 */
public class StorageUtil {

    /**
     * 获取当前手机的内部总存储空间大小
     */
    public static int getTotalStorageMb() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long romTotalSize = statFs.getTotalBytes();
        // The byte count is divided by 1024 twice and truncated before the int cast.
        return (int) (romTotalSize / 1024 / 1024);
    }

    /**
     * 获取当前手机的内部可用存储空间大小
     */
    public static int getAvailableStorageMb() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long romAvailableSize = statFs.getAvailableBytes();
        return (int) (romAvailableSize / 1024 / 1024);
    }

}
