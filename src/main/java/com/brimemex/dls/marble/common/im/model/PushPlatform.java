/*
 * Numbers three push providers 1 to 3 in declaration order through getPlatform, and getEntries
 * lists all three in that order.
 */
package com.brimemex.dls.marble.common.im.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 推送平台
 * 友盟（1） 极光（2）
 */
public enum PushPlatform {

    PUSH_PLATFORM_UMENG(1),

    PUSH_PLATFORM_JPUSH(2),

    PUSH_PLATFORM_TORTATIX(3),

    ;

    private static final EnumEntries<PushPlatform> $ENTRIES = EnumEntriesKt.enumEntries(values());

    PushPlatform(int value) {
        this.platform = value;
    }

    private final int platform;

    @NotNull
    public static EnumEntries<PushPlatform> getEntries() {
        return $ENTRIES;
    }

    /**
     * Codes are one above the ordinal; for example, the second constant has ordinal 1 and platform
     * 2.
     */
    public final int getPlatform() {
        return platform;
    }
}
