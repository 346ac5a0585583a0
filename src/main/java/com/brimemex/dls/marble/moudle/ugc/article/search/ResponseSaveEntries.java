/*
 * Mutable holder for one nullable text value, shaped like RequestEntries, with @Keep guarding it
 * against removal or renaming during shrinking.
 */
package com.brimemex.dls.marble.moudle.ugc.article.search;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Keep;

import app.annotation2.Nullable;

@Keep
@StabilityInferred(parameters = 0)
public final class ResponseSaveEntries {
    public static final int $stable = 8;
    @Nullable
    private String content;

    @Nullable
    public final String getContent() {
        return this.content;
    }

    /**
     * Accepts null without checks.
     */
    public final void setContent(@Nullable String content) {
        this.content = content;
    }
}
