package com.brimemex.dls.marble.common.base;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

import app.sse2.SseStreamRepository;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public class StateViewModel extends BaseViewModel {
    public static final int $stable = 8;
    @NotNull
    public final Lazy<SseStreamRepository> lazyState = LazyKt.lazy(StateViewModel::createState);

    /**
     * Builds a new repository on each call. It is the supplier passed to LazyKt.lazy for lazyState.
     */
    public static final SseStreamRepository createState() {
        return new SseStreamRepository();
    }

    @NotNull
    public final SseStreamRepository getState() {
        return lazyState.getValue();
    }
}
