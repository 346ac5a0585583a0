/*
 * Exposes one process-wide MutableLiveEvent of IMUserEvent through the singleton INSTANCE. The
 * constructor is private and the event field is static, so every caller of getUserEvent gets the
 * same object, and posters and observers meet there.
 */
package com.brimemex.dls.marble.common.im.dispatcher;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brimemex.dls.marble.common.im.lifecycle.MutableLiveEvent;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 用户相关事件分发器
 */
@StabilityInferred(parameters = 1)
public final class IMUserDispatcher {
    public static final int $stable = 0;

    private IMUserDispatcher() {
    }

    @NotNull
    public static final IMUserDispatcher INSTANCE = new IMUserDispatcher();

    @NotNull
    private static final MutableLiveEvent<IMUserEvent> userEvent = new MutableLiveEvent<>();

    @NotNull
    public final MutableLiveEvent<IMUserEvent> getUserEvent() {
        return userEvent;
    }
}
