/*
 * Lists three goal states, each carrying a fixed integer code from 0 to 2 read through getStatus,
 * plus a cached list of all entries.
 */
package com.brimemex.dls.marble.moudle.studyplan.adapter;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GoalAnisStatus {
    UN_DONE(0),
    DONE(1),
    NOT_SET(2);
    
    private static final EnumEntries<GoalAnisStatus> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Currently equals the ordinal; reordering constants would not change these codes.
     */
    private final int status;

    private GoalAnisStatus(int status) {
        this.status = status;
    }

    @NotNull
    public static EnumEntries<GoalAnisStatus> getEntries() {
        return entries;
    }

    public final int getStatus() {
        return this.status;
    }
}
