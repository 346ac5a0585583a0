/*
 * Gives the three send states the integer returned by getStatus, which here equals each ordinal.
 */
package com.brimemex.dls.marble.common.im.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 消息发送状态
 * 0：本地/发送中
 * 1：成功
 * 2：失败
 */
public enum MsgSendStatus {
    LOCAL_SEND(0),

    SUCCESS(1),

    FAILURE(2);

    private static final EnumEntries<MsgSendStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    MsgSendStatus(int value) {
        this.status = value;
    }

    private final int status;

    @NotNull
    public static EnumEntries<MsgSendStatus> getEntries() {
        return $ENTRIES;
    }

    /**
     * Map stored integers back by comparing with this value, not by indexing values(), so
     * reordering the constants stays harmless.
     */
    public final int getStatus() {
        return status;
    }
}
