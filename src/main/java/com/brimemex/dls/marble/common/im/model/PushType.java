/*
 * Gives three push categories the codes 0 to 2 through getCode, which equal their ordinals, and
 * getEntries lists them in that order.
 */
package com.brimemex.dls.marble.common.im.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 推送类型
 * 0：免打扰时段支持  1：免打扰时段不支持   2：推送用户不活跃
 */
public enum PushType {

    PUSH_DISTURBED_SUPPORTED(0),

    PUSH_DISTURBED_UN_SUPPORTED(1),

    PUSH_INACTIVE(2),

    ;

    private static final EnumEntries<PushType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    PushType(int value) {
        this.code = value;
    }

    private final int code;

    @NotNull
    public static EnumEntries<PushType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Read codes through this getter rather than ordinal(), which matches now but shifts if a
     * constant is inserted.
     */
    public final int getCode() {
        return code;
    }
}
