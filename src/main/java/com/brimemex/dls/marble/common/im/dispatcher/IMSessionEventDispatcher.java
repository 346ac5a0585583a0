/*
 * Exposes one process-wide MutableLiveEvent of IMSessionEvent through the singleton INSTANCE. The
 * constructor is private and the event field is static, so every caller of getSessionEvent gets
 * the same object, and posters and observers meet there.
 */
package com.brimemex.dls.marble.common.im.dispatcher;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brimemex.dls.marble.common.im.lifecycle.MutableLiveEvent;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 推送事件分发器
 */
@StabilityInferred(parameters = 1)
public final class IMSessionEventDispatcher {
    public static final int $stable = 0;

    private IMSessionEventDispatcher() {
    }

    @NotNull
    public static final IMSessionEventDispatcher INSTANCE = new IMSessionEventDispatcher();

    @NotNull
    private static final MutableLiveEvent<IMSessionEvent> sessionEvent = new MutableLiveEvent<>();

    @NotNull
    public final MutableLiveEvent<IMSessionEvent> getSessionEvent() {
        return sessionEvent;
    }
}
