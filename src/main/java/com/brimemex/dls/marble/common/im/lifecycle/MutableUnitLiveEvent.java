/*
 * Like MutableLiveEvent but without a payload: each sendEvent posts a fresh Event holding Unit,
 * signalling only that something happened.
 */
package com.brimemex.dls.marble.common.im.lifecycle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

@StabilityInferred(parameters = 1)
public final class MutableUnitLiveEvent extends MutableLiveData<Event<? extends Unit>> {

    public final void sendEvent() {
        postValue(new Event<Unit>(Unit.INSTANCE));
    }

    public static final int $stable = 0;
}
