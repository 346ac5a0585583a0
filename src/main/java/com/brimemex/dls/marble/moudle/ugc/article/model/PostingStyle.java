/*
 * Lists seven posting styles, each storing a string equal to its constant name, so getStyle
 * returns the same text as name() for every constant as written. H1 and H2 carry the same strings
 * as in WebEditorHeadingStr.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model;

import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PostingStyle {
    CONTENT("CONTENT"),
    H1("H1"),
    HEADER("HEADER"),
    H2("H2"),
    REFER("REFER"),
    UL("UL"),
    OL("OL");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    PostingStyle(String style) {
        this.style = style;
    }

    /**
     * Kept separate from name(), so renaming a constant would leave its stored style string
     * unchanged.
     */
    @NonNull
    private final String style;

    @NonNull
    public static EnumEntries<PostingStyle> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getStyle() {
        return style;
    }
}
