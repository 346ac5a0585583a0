/*
 * Gives each of two avatar sizes a fixed float read through getSize; getEntries returns both
 * constants in declaration order, big first.
 */
package com.brimemex.dls.marble.common.im.extensions;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 头像规格
 */
public enum IMAvatarSize {
    BIG_AVATAR(82.0f), NORMAL_AVATAR(44.0f);

    private static final EnumEntries<IMAvatarSize> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final float size;

    IMAvatarSize(float size) {
        this.size = size;
    }

    @NotNull
    public static EnumEntries<IMAvatarSize> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the float passed to the constant, 82.0 for BIG_AVATAR.
     */
    public final float getSize() {
        return size;
    }
}
