/*
 * Holds one page of purchased items: the item list, an integer hasNext and a nextPageParam string.
 * hasNext is a primitive int, so it reads 0 when never set, while list and nextPageParam may be
 * null. Nothing here checks the three fields against each other.
 */
package com.brimemex.dls.marble.moudle.premium.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Keep;

import java.util.List;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
@Keep
public final class PremiumBoughtResponse {
    public static final int $stable = 8;
    private int hasNext;
    @Nullable
    private List<PremiumBoughtItemResponse> list;
    @Nullable
    private String nextPageParam;

    public final int getHasNext() {
        return this.hasNext;
    }

    @Nullable
    public final List<PremiumBoughtItemResponse> getList() {
        return this.list;
    }

    @Nullable
    public final String getNextPageParam() {
        return this.nextPageParam;
    }

    public final void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public final void setList(@Nullable List<PremiumBoughtItemResponse> list) {
        this.list = list;
    }

    public final void setNextPageParam(@Nullable String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }
}
