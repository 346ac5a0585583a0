/*
 * Supplies default start and end offsets as float pairs. Both methods ignore the given provider,
 * so a null one is accepted, and each call returns a new (0, 0) pair.
 */
package com.brimemex.dls.marble.moudle.stairs.view;

import kotlin.Pair;

import app.annotation2.NonNull;

/**
 * 偏移工具类
 */
public final class StairAnchorUtil {
    /**
     * 默认偏移
     */
    @NonNull
    public static Pair<Float, Float> getDefaultStart(StairOffsetProvider provider) {
        return new Pair<>(0.0f, 0.0f);
    }

    /**
     * 默认偏移
     */
    @NonNull
    public static Pair<Float, Float> getDefaultEnd(StairOffsetProvider provider) {
        return new Pair<>(0.0f, 0.0f);
    }
}
