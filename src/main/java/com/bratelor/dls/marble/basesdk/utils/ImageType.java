/*
 * A three-way image choice. entries is built once from values() and exposes the constants as a
 * Kotlin EnumEntries list.
 */
package com.bratelor.dls.marble.basesdk.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ImageType {
    NONE,
    EXCLAMATION,
    TICK;

    private static final EnumEntries<ImageType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ImageType> getEntries() {
        return entries;
    }
}
