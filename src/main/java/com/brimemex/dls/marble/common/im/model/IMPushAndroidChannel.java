/*
 * Pairs each push channel with the integer read by getChannel.
 */
package com.brimemex.dls.marble.common.im.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 推送android通道
 * values:
 * 1 - 消息
 * 0 - 营销
 */
public enum IMPushAndroidChannel {

    CHANNEL_CHAT_MSG(1),     // 聊天信息

    CHANNEL_MARKETING(0);   // 营销

    private static final EnumEntries<IMPushAndroidChannel> $ENTRIES = EnumEntriesKt.enumEntries(values());

    IMPushAndroidChannel(int value) {
        this.channel = value;
    }

    private final int channel;

    @NotNull
    public static EnumEntries<IMPushAndroidChannel> getEntries() {
        return $ENTRIES;
    }

    /**
     * Code and ordinal run opposite here: CHANNEL_CHAT_MSG has ordinal 0 but channel 1, and
     * CHANNEL_MARKETING has ordinal 1 but channel 0, so convert through this getter.
     */
    public final int getChannel() {
        return channel;
    }
}
