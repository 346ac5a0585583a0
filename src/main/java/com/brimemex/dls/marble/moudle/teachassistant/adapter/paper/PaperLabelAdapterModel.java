/*
 * Pairs each paper label adapter model with an int code. The codes 0 and 1 currently equal the
 * ordinals, but getModel() reads the stored value, not ordinal().
 */
package com.brimemex.dls.marble.moudle.teachassistant.adapter.paper;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaperLabelAdapterModel {

    MODEL_PAPER_TYPE(0),

    MODEL_PAPER_REGION(1);


    @NotNull
    public static EnumEntries<PaperLabelAdapterModel> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int model;

    PaperLabelAdapterModel(int model) {
        this.model = model;
    }

    public final int getModel() {
        return this.model;
    }
}
