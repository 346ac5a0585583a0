/*
 * Holds one page of audio search results: the items, a hasNext flag and a nextPageParam string.
 * @Keep stops code shrinking from removing or renaming the class and its members.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.audio.bean;

import androidx.annotation.Keep;

import app.annotation2.Nullable;

import app.audio.card.AudioItem;

import java.util.List;

@Keep
public final class AudioSearchDetailResponse {

    private boolean hasNext;
    @Nullable
    private List<? extends AudioItem> list;
    @Nullable
    private String nextPageParam;

    public final boolean getHasNext() {
        return this.hasNext;
    }

    @Nullable
    public final List<AudioItem> getList() {
        // The wildcard-typed list is handed back as List<AudioItem> through an unchecked cast. It
        // is null when no list was set.
        return (List<AudioItem>) this.list;
    }

    @Nullable
    public final String getNextPageParam() {
        return this.nextPageParam;
    }

    public final void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public final void setList(@Nullable List<? extends AudioItem> list) {
        this.list = list;
    }

    public final void setNextPageParam(@Nullable String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }
}
