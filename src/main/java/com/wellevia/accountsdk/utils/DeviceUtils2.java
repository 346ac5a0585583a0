package com.wellevia.accountsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Surface;

/**
 * Device and display helpers of the account pages.
 */
public class DeviceUtils2 {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getPackageName2(Context context) {
        return context.getPackageName();
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static void getDeviceId(Context context, DeviceIdManager.DeviceIdCallback callback) {
        DeviceIdManager.getInstance().getDeviceId(context, callback);
    }

    /**
     * The screen orientation matching the display's current rotation, so the account pages open
     * the way the caller's page is turned.
     */
    public static int getDisplayRotation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            case Surface.ROTATION_180:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            case Surface.ROTATION_270:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            default:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }

    /**
     * Requests the given orientation; null takes the one recorded when the sign-in flow started.
     */
    public static void applyOrientation(Activity activity, Integer orientation) {
        int value = orientation != null ? orientation : LoginSession.getInstance().getRequestedOrientation();
        activity.setRequestedOrientation(value);
    }

    /**
     * The orientation the activity currently asks for, or -1 when it asks for none.
     */
    public static int computeCompatDensity(Activity activity) {
        return activity.getRequestedOrientation();
    }
}
