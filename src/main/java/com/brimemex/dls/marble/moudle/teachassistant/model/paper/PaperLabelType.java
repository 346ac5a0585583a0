/*
 * Enumerates paper label categories, each with a fixed int type code. The codes run from 1 to 9 in
 * declaration order.
 */
package com.brimemex.dls.marble.moudle.teachassistant.model.paper;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Android's Keep annotation stops code shrinking from removing or renaming this enum, so its
 * constant names remain usable by name at runtime.
 */
@Keep
public enum PaperLabelType {

    /**
     * Type codes are explicit rather than ordinals. Inserting or reordering constants therefore
     * does not change any existing code.
     */
    REGION(1),
    TIME(2),
    COUNTRY(3),
    THEME(4),
    QUESTION_TYPE(5),
    PAPER_TYPE(6),
    PAPER_DIFFICULTY_DEGREE(7),
    BOOK(8),
    YEAR(9),
    ;

    @NotNull
    public static EnumEntries<PaperLabelType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int type;

    PaperLabelType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
    
}
