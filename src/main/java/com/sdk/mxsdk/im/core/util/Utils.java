package com.sdk.mxsdk.im.core.util;

import android.os.Looper;

public class Utils {

    /** True on the main (UI) thread. */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
