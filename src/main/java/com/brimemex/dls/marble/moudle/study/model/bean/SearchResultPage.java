/*
 * Wraps one page of search results: the item list plus paging state, an integer hasNext and a
 * nextPageParam string, for fetching the following page. Fields start as 0, an empty ArrayList and
 * an empty string, yet every setter accepts null.
 */
package com.brimemex.dls.marble.moudle.study.model.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class SearchResultPage {
    public static final int $stable = 8;
    @Nullable
    private Integer hasNext = 0;
    @Nullable
    private List<SearchResultItem2> list = new ArrayList();
    @Nullable
    private String nextPageParam = "";

    @Nullable
    public final Integer getHasNext() {
        return this.hasNext;
    }

    @Nullable
    public final List<SearchResultItem2> getList() {
        return this.list;
    }

    @Nullable
    public final String getNextPageParam() {
        return this.nextPageParam;
    }

    public final void setHasNext(@Nullable Integer hasNext) {
        this.hasNext = hasNext;
    }

    public final void setList(@Nullable List<SearchResultItem2> list) {
        // Stores the caller's list reference directly, replacing the default empty list.
        this.list = list;
    }

    public final void setNextPageParam(@Nullable String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }
}
