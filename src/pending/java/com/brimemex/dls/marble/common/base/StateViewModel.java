package com.brimemex.dls.marble.common.base;


import app.annotation2.k_2;

import app.sse2.SseStreamRepository;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public class StateViewModel extends BaseViewModel {
    public static final int $stable = 8;
    @k_2
    public final kotlin.Lazy<SseStreamRepository> lazyState = kotlin.LazyKt.lazy(StateViewModel::createState);

    /**
     * Builds a new repository on each call. It is the supplier passed to lazy() for lazyState.
     */
    public static final SseStreamRepository createState() {
        return new SseStreamRepository();
    }

    @k_2
    public final SseStreamRepository getState() {
        return lazyState.getValue();
    }
}
