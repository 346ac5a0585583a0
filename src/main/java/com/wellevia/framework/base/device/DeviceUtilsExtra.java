package com.wellevia.framework.base.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.wellevia.framework.base.utils.CacheUtils;

/**
 * Further device details for the analytics SDK. Ids the system withholds (no permission, newer
 * Android) come back as "".
 */
public final class DeviceUtilsExtra {

    private DeviceUtilsExtra() {
    }

    /**
     * The device id kept in the file from before the ndid cache.
     */
    public static String getOldDeviceUUID(Context context) {
        return CacheUtils.readDeviceId(context);
    }

    public static String getMiitVAID(Context context) {
        return CacheUtils.getMiitVAID(context);
    }

    public static String getCoreMiitErrorCode(Context context) {
        return CacheUtils.getCoreMiitErrorCode(context);
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = manager == null ? null : manager.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getImei();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
