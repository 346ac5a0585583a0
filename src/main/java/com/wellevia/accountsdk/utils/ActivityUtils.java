package com.wellevia.accountsdk.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Device details sent with each account request.
 */
public class ActivityUtils {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    public static void getDeviceId(Context context, DeviceIdManager.DeviceIdCallback callback) {
        DeviceIdManager.getInstance().getDeviceId(context, callback);
    }
}
