/*
 * Reports whether the device counts as a large screen by masking the size bits of the current
 * configuration's screenLayout: LARGE and XLARGE give true, while SMALL, NORMAL and UNDEFINED give
 * false.
 */
package com.brimemex.dls.marble.ahcommon.util;

import android.content.res.Configuration;

import androidx.compose.runtime.internal.StabilityInferred;

import app.core2.AppHolder;
import androidx.annotation.NonNull;

@StabilityInferred(parameters = 1)
public final class ScreenSizeUtils {
    @NonNull
    public static final ScreenSizeUtils instance = new ScreenSizeUtils();

    public final boolean isLargeScreen() {
        return (AppHolder.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
