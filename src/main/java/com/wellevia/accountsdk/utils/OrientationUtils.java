package com.wellevia.accountsdk.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;

/**
 * Android 8.0 (API 26) rejects a fixed orientation on a translucent activity. There the account
 * pages drop the orientation from their ActivityInfo before onCreate.
 */
public class OrientationUtils {

    public static boolean isCompatOrientationFixed(Activity activity) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return false;
        }
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    public static void applyCompatOrientation(Activity activity) {
        if (!isCompatOrientationFixed(activity)) {
            return;
        }
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            if (info != null) {
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } catch (Exception e) {
            LogUtils.logError("applyCompatOrientation: " + e);
        }
    }
}
