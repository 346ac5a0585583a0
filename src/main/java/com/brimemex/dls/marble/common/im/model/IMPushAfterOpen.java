/*
 * Maps each behaviour on tapping a notification to the integer action code 1 to 4 returned by
 * getAction, one above each constant's ordinal.
 */
package com.brimemex.dls.marble.common.im.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 推送标记
 */
public enum IMPushAfterOpen {

    AFTER_ACTION_OPEN_APPLICATION(1) ,       // 点击通知时打开应用

    AFTER_ACTION_JUMP_URL(2),                // 点击通知时跳转URL

    AFTER_ACTION_OPEN_SPECIFIC_ACTIVITY(3),  // 点击通知时跳转指定页面

    AFTER_ACTION_APP_CUSTOM(4),              // APP自定义行为

    ;

    private static final EnumEntries<IMPushAfterOpen> $ENTRIES = EnumEntriesKt.enumEntries(values());

    IMPushAfterOpen(int value) {
        this.action = value;
    }

    private final int action;

    @NotNull
    public static EnumEntries<IMPushAfterOpen> getEntries() {
        return $ENTRIES;
    }

    /**
     * Use this code, not ordinal(), when exchanging values: AFTER_ACTION_JUMP_URL has ordinal 1
     * but action 2.
     */
    public final int getAction() {
        return action;
    }
}
