package com.wellevia.framework.base.ad.manufacturer;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells the phone maker (and its system: MIUI, EMUI, Freeme) to pick the OAID provider.
 */
public final class ManufacturerSdkHelper {

    private ManufacturerSdkHelper() {
    }

    private static boolean isMaker(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isLenovo() {
        return isMaker("LENOVO") || isMaker("ZUK");
    }

    public static boolean isMotorola() {
        return isMaker("MOTOROLA");
    }

    public static boolean isMeizu() {
        return isMaker("MEIZU") || Build.DISPLAY.toUpperCase().contains("FLYME");
    }

    public static boolean isNubia() {
        return isMaker("NUBIA");
    }

    public static boolean isXiaomi() {
        return isMaker("XIAOMI") || isMaker("REDMI");
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isBlackShark() {
        return isMaker("BLACKSHARK");
    }

    public static boolean isSamsung() {
        return isMaker("SAMSUNG");
    }

    public static boolean isVivo() {
        return isMaker("VIVO") || !TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"));
    }

    public static boolean isAsus() {
        return isMaker("ASUS");
    }

    public static boolean isHuawei() {
        return isMaker("HUAWEI") || isMaker("HONOR");
    }

    public static boolean isEmui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"));
    }

    public static boolean isOppo() {
        return isMaker("OPPO") || isMaker("REALME") || !TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"));
    }

    public static boolean isOnePlus() {
        return isMaker("ONEPLUS");
    }

    /**
     * A Coolpad phone has the maker name or the vendor's id service installed.
     */
    public static boolean isCoolpad(Context context) {
        if (isMaker("COOLPAD")) {
            return true;
        }
        try {
            context.getPackageManager().getPackageInfo("com.coolpad.deviceidsupport", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isCoosea() {
        return isMaker("COOSEA");
    }

    public static boolean isFreeme() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.freeme.label"));
    }
}
