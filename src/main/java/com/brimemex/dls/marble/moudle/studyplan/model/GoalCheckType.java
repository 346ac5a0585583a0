/*
 * Names three ways a goal is checked, none, by count or by minutes, each tied to an integer code 0
 * to 2 returned by getType.
 */
package com.brimemex.dls.marble.moudle.studyplan.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GoalCheckType {
    NONE(0),
    NUM(1),
    MINUTE(2);
    
    /**
     * Built once from values(), so getEntries returns the same list on each call.
     */
    private static final EnumEntries<GoalCheckType> entries = EnumEntriesKt.enumEntries(values());
    private final int type;

    private GoalCheckType(int type) {
        this.type = type;
    }

    @NotNull
    public static EnumEntries<GoalCheckType> getEntries() {
        return entries;
    }

    public final int getType() {
        return this.type;
    }
}
