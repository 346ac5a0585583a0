/*
 * Lists plan completion states, each carrying a fixed int code from 0 to 5 in declaration order
 * and a Chinese description. getEntries hands out one shared entries list, built once from
 * values() when the enum class is initialised. No lookup from a code back to its constant is
 * provided here.
 */
package com.brimemex.dls.marble.moudle.stairs.bean;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 完成情况
 */
public enum VLadderPlanCompleteStatusEnum {
    // 未开始使用
    NOT_START(0, "未开始使用"),
    // 未开始
    NONE(1, "未开始"),
    // 待完成
    WAITING(2, "待完成"),
    // 已完成
    COMPLETED(3, "已完成"),
    // 超额完成
    BEYOND_COMPLETED(4, "超额完成"),
    // 补签完成
    SPECIAL_COMPLETED(5, "补签完成");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;
    @NonNull
    private final String description;


    VLadderPlanCompleteStatusEnum(int value, String description) {
        this.value = value;
        this.description = description;
    }

    @NonNull
    public static EnumEntries<VLadderPlanCompleteStatusEnum> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }

    @NonNull
    public final String getDescription() {
        return description;
    }
}
