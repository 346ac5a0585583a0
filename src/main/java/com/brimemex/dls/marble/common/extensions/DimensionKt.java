/*
 * Resolves a dimension resource to a float pixel value through the context returned by
 * AppHolder.getContext(), without rounding to an int.
 */
package com.brimemex.dls.marble.common.extensions;

import androidx.annotation.DimenRes;

import app.core2.AppHolder;

/**
 * @Description Dimension-related extensions.
 */
public final class DimensionKt {
    public static final float getDimen(@DimenRes int resource) {
        return AppHolder.getContext().getResources().getDimension(resource);
    }
}
