/*
 * Lists three user actions and exposes them through a Kotlin EnumEntries list built once from
 * values().
 */
package com.brimemex.dls.marble.moudle.aiLadder.bean;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AIUserAction {
    LEARN,TEST,NEWS;

    private static final EnumEntries<AIUserAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AIUserAction> getEntries() {
        return $ENTRIES;
    }
}
