/*
 * Distinguishes original articles, type 0, from reproduced ones, type 1, as ints read through
 * getType.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model;

import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ArticleType {
    ARTICLE_TYPE_ORIGINAL(0),
    ARTICLE_TYPE_REPRODUCE(1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ArticleType(int type) {
        this.type = type;
    }

    /**
     * No reverse lookup is defined, so turning a stored int back into a constant means comparing
     * getType on each entry.
     */
    private final int type;

    @NonNull
    public static EnumEntries<ArticleType> getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
