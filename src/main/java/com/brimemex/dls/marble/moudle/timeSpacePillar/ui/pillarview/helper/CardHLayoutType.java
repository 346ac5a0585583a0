/*
 * Two horizontal card placement modes: by location or free. getEntries returns an EnumEntries list
 * built once from values().
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.helper;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardHLayoutType {

    /** 按位置放置 */
    BY_LOC,

    /** 自由放置 */
    FREE;

    private static final EnumEntries<CardHLayoutType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CardHLayoutType> getEntries() {
        return $ENTRIES;
    }
}
