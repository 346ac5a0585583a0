/*
 * Gives the CSS text-align keyword for each alignment. Its constant names match
 * WebEditorTextAlign, so WebEditorTextAlignStr.valueOf(align.name()) converts an int-based
 * alignment to its keyword.
 */
package com.brimemex.dls.marble.moudle.ugc.article;

import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum WebEditorTextAlignStr {
    ALIGN_LEFT("left"),
    ALIGN_CENTER("center"),
    /**
     * ALIGN_BOTH_SIDE is the one constant whose keyword differs from its name, mapping to
     * "justify".
     */
    ALIGN_BOTH_SIDE("justify"),
    ALIGN_RIGHT("right");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String text;

    WebEditorTextAlignStr(String value) {
        this.text = value;
    }

    @NonNull
    public static EnumEntries<WebEditorTextAlignStr> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getText() {
        return this.text;
    }
}
