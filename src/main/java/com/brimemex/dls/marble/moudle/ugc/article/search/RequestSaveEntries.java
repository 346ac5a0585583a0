/*
 * Mutable holder pairing a nullable text value with a nullable list of item names, each set and
 * read on its own, with no checks between them.
 */
package com.brimemex.dls.marble.moudle.ugc.article.search;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Keep;

import app.annotation2.Nullable;

import java.util.List;

@Keep
@StabilityInferred(parameters = 0)
public final class RequestSaveEntries {
    public static final int $stable = 8;
    @Nullable
    private String content;
    @Nullable
    private List<String> itemNameList;

    @Nullable
    public final String getContent() {
        return this.content;
    }

    @Nullable
    public final List<String> getItemNameList() {
        return this.itemNameList;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    /**
     * The list reference is stored directly, so later changes by the caller show through
     * getItemNameList.
     */
    public final void setItemNameList(@Nullable List<String> itemNameList) {
        this.itemNameList = itemNameList;
    }
}
