/*
 * Holds one page of premium content items with hasNext and nextPageParam alongside the list;
 * PremiumContentResponse keeps this shape under feed. Unlike in PremiumBoughtResponse, hasNext is
 * a boxed Integer that starts at 0 but can be set back to null, so callers reading it must handle
 * null.
 */
package com.brimemex.dls.marble.moudle.premium.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Keep;

import java.util.List;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
@Keep
public final class PremiumContentFeed {
    public static final int $stable = 8;
    @Nullable
    private Integer hasNext = 0;
    @Nullable
    private List<PremiumContentItem> list;
    @Nullable
    private String nextPageParam;

    @Nullable
    public final Integer getHasNext() {
        return this.hasNext;
    }

    @Nullable
    public final List<PremiumContentItem> getList() {
        return this.list;
    }

    @Nullable
    public final String getNextPageParam() {
        return this.nextPageParam;
    }

    public final void setHasNext(@Nullable Integer hasNext) {
        this.hasNext = hasNext;
    }

    public final void setList(@Nullable List<PremiumContentItem> list) {
        this.list = list;
    }

    public final void setNextPageParam(@Nullable String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }
}
