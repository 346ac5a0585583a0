/*
 * Gives the string form of each of the four headings. H1 to H3 map to their own names, but
 * H_CONTENT maps to "paragraph", so text cannot be derived from name().
 */
package com.brimemex.dls.marble.moudle.ugc.article;

import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum WebEditorHeadingStr {

    H1("H1"),
    H2("H2"),
    H3("H3"),
    H_CONTENT("paragraph");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String text;

    /**
     * The stored text is independent of the constant name, so renaming a constant does not change
     * the string it produces.
     */
    WebEditorHeadingStr(String value) {
        this.text = value;
    }

    @NonNull
    public static EnumEntries<WebEditorHeadingStr> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getText() {
        return this.text;
    }
}
