/*
 * Names three goal kinds, none, by segment or by minutes, mapped to integer codes 0, 1 and 2
 * through getType; getEntries returns the constants in declaration order.
 */
package com.brimemex.dls.marble.moudle.studyplan.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GoalType {
    NONE(0),
    SEGMENT(1),
    MINUTE(2);
    
    private static final EnumEntries<GoalType> entries = EnumEntriesKt.enumEntries(values());
    private final int type;

    private GoalType(int type) {
        this.type = type;
    }

    @NotNull
    public static EnumEntries<GoalType> getEntries() {
        return entries;
    }

    public final int getType() {
        return this.type;
    }
}
