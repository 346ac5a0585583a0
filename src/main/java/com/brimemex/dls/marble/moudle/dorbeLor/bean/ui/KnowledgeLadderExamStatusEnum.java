/*
 * Enumerates the three exam states, each pairing a fixed integer code (0, 1 or 2) with a Chinese
 * display label. Callers read both through the getters, and getEntries exposes every constant as a
 * Kotlin EnumEntries list.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.bean.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum KnowledgeLadderExamStatusEnum {

    /**
     * 待测试
     */
    NONE(0, "待测试"),

    /**
     * 已通过
     */
    PASSED(1, "已通过"),

    /**
     * 未通过
     */
    NOT_PASSED(2, "未通过");

    /**
     * Built once at class load from values(), so it lists the constants in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int code;
    @NotNull
    private final String description;

    KnowledgeLadderExamStatusEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @NotNull
    public static EnumEntries<KnowledgeLadderExamStatusEnum> getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return code;
    }

    @NotNull
    public final String getDescription() {
        return description;
    }
}
