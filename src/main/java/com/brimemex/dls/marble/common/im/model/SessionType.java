/*
 * Marks a conversation as one-to-one or group, with codes 1 and 2 from getType.
 */
package com.brimemex.dls.marble.common.im.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 会话类型
 */
public enum SessionType {
    SINGLE(1),      // 单聊

    GROUP(2);       // 群聊

    private static final EnumEntries<SessionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    SessionType(int value) {
        this.type = value;
    }

    private final int type;

    @NotNull
    public static EnumEntries<SessionType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Code is ordinal plus one: GROUP has ordinal 1 and type 2.
     */
    public final int getType() {
        return type;
    }
}
