/*
 * Declares how an object reports its start and end offsets, each as a non-null pair of floats.
 */
package com.brimemex.dls.marble.moudle.stairs.view;

import kotlin.Pair;

import app.annotation2.NonNull;

public interface StairOffsetProvider {
    /**
     * 起点偏移
     */
    @NonNull
    Pair<Float, Float> getStartOffset();

    /**
     * 终点偏移
     */
    @NonNull
    Pair<Float, Float> getEndOffset();
}
