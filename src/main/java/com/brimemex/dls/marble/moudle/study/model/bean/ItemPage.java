/*
 * Describes one page of StudyCourseItem results: the list for this page, a hasNext value kept as a
 * nullable Integer, and a nextPageParam string.
 */
package com.brimemex.dls.marble.moudle.study.model.bean;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class ItemPage {
    public static final int $stable = 8;
    @Nullable
    private Integer hasNext = 0;
    /**
     * Has no initializer, unlike the other two fields, so getList() returns null until setList is
     * called, and callers must check for null before iterating.
     */
    @Nullable
    private List<StudyCourseItem> list;
    @Nullable
    private String nextPageParam = "";

    @Nullable
    public final Integer getHasNext() {
        return this.hasNext;
    }

    @Nullable
    public final List<StudyCourseItem> getList() {
        return this.list;
    }

    @Nullable
    public final String getNextPageParam() {
        return this.nextPageParam;
    }

    public final void setHasNext(@Nullable Integer hasNext) {
        this.hasNext = hasNext;
    }

    public final void setList(@Nullable List<StudyCourseItem> list) {
        this.list = list;
    }

    public final void setNextPageParam(@Nullable String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }
}
