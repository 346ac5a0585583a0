/*
 * Display states for the pillar view: two directory modes, two detail modes, vein, and none.
 * getEntries returns a cached EnumEntries list built from values().
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.helper;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PillarState {

    // 目录显示模式1
    DIRECTORY_1,

    // 目录显示模式2
    DIRECTORY_2,

    DETAIL_FULL,

    DETAIL_PERIOD,

    VEIN,

    NONE;

    private static final EnumEntries<PillarState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PillarState> getEntries() {
        return $ENTRIES;
    }
}
