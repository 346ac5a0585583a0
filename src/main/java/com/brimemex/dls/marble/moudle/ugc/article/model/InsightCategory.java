/*
 * Lists four insight categories, each with a string code from "1" to "4" and a display label.
 * getCategory returns the code as a string, while getName takes the code as an int and returns the
 * label.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model;

import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum InsightCategory {
    INSPIRATION("1", "启迪"),
    RULE("2", "规律"),
    NATURE("3", "本质"),
    MEMORY("4", "记忆法");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    InsightCategory(String category, String label) {
        this.category = category;
        this.label = label;
    }

    /** The shown name (as the insight lists show it) for a numeric category code; an unknown code gives "". */
    @NonNull
    public static String getName(int category) {
        // Matches by text: getName(3) turns 3 into "3", which equals NATURE's code, and returns
        // NATURE's label; values() gives a new array on each call.
        for (InsightCategory c : values()) {
            if (c.category.equals(String.valueOf(category))) return c.label;
        }
        return "";
    }

    /**
     * Only reachable through getName, since no getter returns it.
     */
    private final String label;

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
