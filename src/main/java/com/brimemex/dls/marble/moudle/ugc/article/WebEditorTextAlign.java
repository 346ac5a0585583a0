/*
 * Maps four text alignments to ints 0 to 3. ALIGN_BOTH_SIDE, value 2, is the both-edges
 * (justified) alignment.
 */
package com.brimemex.dls.marble.moudle.ugc.article;

import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum WebEditorTextAlign {
    ALIGN_LEFT(0),
    ALIGN_CENTER(1),
    ALIGN_BOTH_SIDE(2),
    ALIGN_RIGHT(3);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    WebEditorTextAlign(int align) {
        this.align = align;
    }

    /**
     * Set once per constant; getAlign returns it unchanged and the enum has no lookup from an int
     * back to a constant.
     */
    private final int align;

    @NonNull
    public static EnumEntries<WebEditorTextAlign> getEntries() {
        return $ENTRIES;
    }

    public final int getAlign() {
        return this.align;
    }
}
