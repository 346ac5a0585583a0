/*
 * Three line styles for cards: turning up, turning down, or no turn. getEntries returns one
 * EnumEntries list built once from values().
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.helper;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardLineStyle {

    TURN_UP,

    TURN_DOWN,

    NO_TURN;

    private static final EnumEntries<CardLineStyle> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CardLineStyle> getEntries() {
        return $ENTRIES;
    }
}
