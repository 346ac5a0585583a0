/*
 * Mutable holder describing a linked word: its text, its length, an item id and two integer
 * offsets. All fields start null, and setters store values without checking range or consistency.
 * In particular nothing keeps wordLength equal to word.length(), so a caller that sets one must
 * set the other.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Keep;

import app.annotation2.Nullable;

@Keep
@StabilityInferred(parameters = 0)
public final class InnerLink {
    public static final int $stable = 8;
    /**
     * Nullable Integer with no range check; negative values and values past the content's end are
     * accepted as given.
     */
    @Nullable
    private Integer contentOffset;
    @Nullable
    private String itemId;
    @Nullable
    private Integer paramOffset;
    @Nullable
    private String word;
    /**
     * Stored apart from word, so it can disagree with the word's real length.
     */
    @Nullable
    private Integer wordLength;

    @Nullable
    public final Integer getContentOffset() {
        return this.contentOffset;
    }

    @Nullable
    public final String getItemId() {
        return this.itemId;
    }

    @Nullable
    public final Integer getParamOffset() {
        return this.paramOffset;
    }

    @Nullable
    public final String getWord() {
        return this.word;
    }

    @Nullable
    public final Integer getWordLength() {
        return this.wordLength;
    }

    public final void setContentOffset(@Nullable Integer contentOffset) {
        this.contentOffset = contentOffset;
    }

    public final void setItemId(@Nullable String itemId) {
        this.itemId = itemId;
    }

    public final void setParamOffset(@Nullable Integer paramOffset) {
        this.paramOffset = paramOffset;
    }

    public final void setWord(@Nullable String word) {
        this.word = word;
    }

    public final void setWordLength(@Nullable Integer wordLength) {
        this.wordLength = wordLength;
    }
}
