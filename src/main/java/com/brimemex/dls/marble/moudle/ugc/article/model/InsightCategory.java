package com.brimemex.dls.marble.moudle.ugc.article.model;

import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum InsightCategory {
    /**
     * Categories are numeric strings, not ints. Compare getCategory() using equals, since "1" and
     * 1 differ.
     */
    INSPIRATION("1"),
    RULE("2"),
    NATURE("3"),
    MEMORY("4");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    InsightCategory(String category) {
        this.category = category;
    }

    @NonNull
    private final String category;

    @NonNull
    public static EnumEntries<InsightCategory> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getCategory() {
        return category;
    }
}
