/*
 * Enumerates generation states, each carrying an int code from 0 to 3 read through getType, plus a
 * Kotlin EnumEntries list built once from values().
 */
package com.brimemex.dls.marble.moudle.aiLadder.bean;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CompleteStatusEnum {
    New(0), // 未生成
    GENERATING(1), // 生成中
    SUCCESS(2), // 已完成
    FAIL(3), // 失败
    ;
    private static final EnumEntries<CompleteStatusEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Each code equals its constant's ordinal, for example FAIL is 3 both ways.
     */
    private final int type;

    CompleteStatusEnum(int value) {
        this.type = value;
    }

    @NotNull
    public static EnumEntries<CompleteStatusEnum> getEntries() {
        return $ENTRIES;
    }

    public int getType() {
        return this.type;
    }
}
