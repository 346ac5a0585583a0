/*
 * Mutable holder for one nullable text value, kept whole by @Keep so shrinking does not strip or
 * rename it.
 */
package com.brimemex.dls.marble.moudle.ugc.article.search;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Keep;

import app.annotation2.Nullable;

@Keep
@StabilityInferred(parameters = 0)
public final class RequestEntries {
    public static final int $stable = 8;
    @Nullable
    private String content;

    @Nullable
    public final String getContent() {
        return this.content;
    }

    /**
     * No validation is done; null is stored as given.
     */
    public final void setContent(@Nullable String content) {
        this.content = content;
    }
}
