/*
 * Numbers each handset brand through getBrand with codes 1 to 7 in declaration order, with
 * PUSH_BRAND_OTHER as the catch-all last code.
 */
package com.brimemex.dls.marble.common.im.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 手机品牌
 */
public enum PushBrand {
    PUSH_BRAND_APPLE(1),

    PUSH_BRAND_XIAOMI(2),

    PUSH_BRAND_VIVO(3),

    PUSH_BRAND_OPPO(4),

    PUSH_BRAND_HUAWEI(5),

    PUSH_BRAND_MEIZU(6),

    PUSH_BRAND_OTHER(7),

    ;

    private static final EnumEntries<PushBrand> $ENTRIES = EnumEntriesKt.enumEntries(values());

    PushBrand(int value) {
        this.brand = value;

    }

    private final int brand;

    @NotNull
    public static EnumEntries<PushBrand> getEntries() {
        return $ENTRIES;
    }

    /**
     * Code equals ordinal plus one; for example, PUSH_BRAND_VIVO has ordinal 2 and brand 3.
     */
    public final int getBrand() {
        return brand;
    }
}
