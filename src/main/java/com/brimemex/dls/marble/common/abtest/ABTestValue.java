/*
 * Two A/B test switch states, each carrying the string "1" or "0" that getValue exposes. entries
 * holds all constants as an EnumEntries list built once from values().
 */
package com.brimemex.dls.marble.common.abtest;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * ABTest 实验值.
 */
@Keep
public enum ABTestValue {
    ABTEST_OPEN("1"),
    ABTEST_CLOSE("0");

    @NotNull
    private final String value;

    ABTestValue(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }

    private static final EnumEntries<ABTestValue> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ABTestValue> getEntries() {
        return entries;
    }
}
