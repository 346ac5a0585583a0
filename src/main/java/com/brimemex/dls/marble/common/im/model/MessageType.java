/*
 * Associates each message kind with the integer code returned by getType; getEntries lists the
 * kinds in declaration order.
 */
package com.brimemex.dls.marble.common.im.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 消息类型
 */
public enum MessageType {
    MSG_TEXT(1),             // 文本

    MSG_EMOJI(2),            // 表情

    MSG_IMAGE(3),            // 图片

    MSG_LOCATION(4),         // 位置

    MSG_AUDIO(5),            // 语音

    MSG_VIDEO(6),            // 视频

    MSG_FILE(7),             // 文件

    MSG_PASS(9),             // 透传

    MSG_CUSTOM(100);         // 自定义 / 扩展

    private static final EnumEntries<MessageType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    MessageType(int value) {
        this.type = value;
    }

    private final int type;

    @NotNull
    public static EnumEntries<MessageType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Codes skip 8 and jump to 100, so ordinal differs from code: MSG_PASS has ordinal 7 and type
     * 9, and MSG_CUSTOM has ordinal 8 and type 100.
     */
    public final int getType() {
        return type;
    }
}
