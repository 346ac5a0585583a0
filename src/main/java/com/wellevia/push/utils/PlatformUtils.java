package com.wellevia.push.utils;

import android.os.Build;

import java.util.Locale;

/**
 * The device's push platform by its maker: 2 xiaomi, 3 vivo, 4 oppo, 5 huawei, 7 honor, 0 other
 * (the same codes as the channels' types).
 */
public final class PlatformUtils {
    private PlatformUtils() {
    }

    public static int getPlatform() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        switch (maker) {
            case "xiaomi":
            case "redmi":
                return 2;
            case "vivo":
            case "iqoo":
                return 3;
            case "oppo":
            case "realme":
            case "oneplus":
                return 4;
            case "huawei":
                return 5;
            case "honor":
                return 7;
            default:
                return 0;
        }
    }
}
