/*
 * Two vertical card layout modes: simple or expanded. getEntries returns a single EnumEntries
 * list, built once from values().
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.helper;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardVLayoutType {
    /** 精简 */
    SIMPLE,

    /** 展开 */
    EXPAND;

    private static final EnumEntries<CardVLayoutType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CardVLayoutType> getEntries() {
        return $ENTRIES;
    }
}
