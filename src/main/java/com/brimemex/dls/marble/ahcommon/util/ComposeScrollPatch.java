/*
 * Uses reflection to overwrite the private static CanDragCalculation field of Compose's
 * ScrollableKt class with the value from PointerInputFiltersKt.getAlwaysTrueFilter(). Any
 * reflection failure, such as the field being absent, is printed and ignored, and scrolling is
 * left unchanged.
 */
package com.brimemex.dls.marble.ahcommon.util;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

import kotlin.jvm.JvmStatic;

@StabilityInferred(parameters = 1)
public final class ComposeScrollPatch {
    @NonNull
    public static final ComposeScrollPatch instance = new ComposeScrollPatch();

    // 通过反射替换 Compose Scrollable 的 CanDragCalculation
    @JvmStatic
    public static final void applyScrollPatch() {
        try {
            Class<?> clazz = Class.forName("androidx.compose.foundation.gestures.ScrollableKt");
            Field field = clazz.getDeclaredField("CanDragCalculation");
            field.setAccessible(true);
            field.set(null, PointerInputFiltersKt.getAlwaysTrueFilter());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
