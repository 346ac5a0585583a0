/*
 * Exposes one process-wide MutableLiveEvent of IMessageEvent through the singleton INSTANCE. The
 * constructor is private and the event field is static, so every caller of getMsgEvent gets the
 * same object, and posters and observers meet there.
 */
package com.brimemex.dls.marble.common.im.dispatcher;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brimemex.dls.marble.common.im.lifecycle.MutableLiveEvent;

import org.jetbrains.annotations.NotNull;

/**
 * @Description IM消息分发器
 */
@StabilityInferred(parameters = 1)
public final class IMessageDispatcher {
    public static final int $stable = 0;

    @NotNull
    public static final IMessageDispatcher INSTANCE = new IMessageDispatcher();

    private IMessageDispatcher() {
    }

    @NotNull
    private static final MutableLiveEvent<IMessageEvent> msgEvent = new MutableLiveEvent<>();

    @NotNull
    public final MutableLiveEvent<IMessageEvent> getMsgEvent() {
        return msgEvent;
    }


}
