/*
 * Answers whether the device's API level (Build.VERSION.SDK_INT) is at or above a given level.
 * Each named helper passes its VERSION_CODES constant to isSdkAtLeast, so every check is
 * inclusive; e.g. isOreo is true on API 26 and on every later level.
 */
package com.brimemex.dls.marble.common.extensions;

import android.os.Build;
import android.os.Build.VERSION_CODES;

/**
 * @Description Versions extensions.
 */
public final class BuildVersionKt {
    /**
     * The comparison is >=, so passing the running level itself returns true.
     */
    public static final boolean isSdkAtLeast(int apiVersion) {
        return Build.VERSION.SDK_INT >= apiVersion;
    }

    public static final boolean isLollipop() {
        return isSdkAtLeast(VERSION_CODES.LOLLIPOP);
    }

    public static final boolean isLollipopMr1() {
        return isSdkAtLeast(VERSION_CODES.LOLLIPOP_MR1);
    }

    public static final boolean isMarshmallow() {
        return isSdkAtLeast(VERSION_CODES.M);
    }

    public static final boolean isNougat() {
        return isSdkAtLeast(VERSION_CODES.N);
    }

    public static final boolean isOreo() {
        return isSdkAtLeast(VERSION_CODES.O);
    }

    public static final boolean isPie() {
        return isSdkAtLeast(VERSION_CODES.P);
    }

    public static final boolean isAndroid10() {
        return isSdkAtLeast(VERSION_CODES.Q);
    }

    public static final boolean isAndroid11() {
        return isSdkAtLeast(VERSION_CODES.R);
    }
}
