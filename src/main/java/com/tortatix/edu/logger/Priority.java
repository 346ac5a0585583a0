/*
 * Enumerates log priorities, each holding a fixed int level that rises from VERBOSE at 2 to JSON
 * at 8 in declaration order.
 */
package com.tortatix.edu.logger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Priority {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    WTF(7),
    JSON(8);
    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<Priority> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Priority> getEntries() {
        return entries;
    }

    private final int level;

    private Priority(int level) {
        this.level = level;
    }

    public final int getLevel() {
        return this.level;
    }
}
