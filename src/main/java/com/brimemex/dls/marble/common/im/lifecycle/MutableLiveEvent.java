/*
 * LiveData whose values are Event wrappers, so each sent item is consumed once.
 */
package com.brimemex.dls.marble.common.im.lifecycle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

@StabilityInferred(parameters = 2)
public final class MutableLiveEvent<T> extends MutableLiveData<Event<T>> {

    public final void sendEvent(T content) {
        // postValue works off the main thread; posts made before dispatch collapse to the last
        // one.
        postValue(new Event<T>(content));
    }

    public static final int $stable = 0;
}
