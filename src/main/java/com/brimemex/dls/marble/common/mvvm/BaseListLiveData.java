/*
 * Sends list data, per-position updates and list state codes straight to a single ListObserver and
 * drops them when none is registered. Each post runs synchronously on the caller's thread, and
 * nothing is stored or replayed later. observe sets the observer and clears it when the owner's
 * lifecycle reaches destroy.
 */
package com.brimemex.dls.marble.common.mvvm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class BaseListLiveData<T> {
    public ListObserver<T> listener;

    /**
     * These are the state codes passed through postState to ListObserver.onState.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_NO_MORE = 4;
    public static final int STATE_REFRESHING = 5;
    public static final int STATE_IDLE = 6;

    public @interface ListState {
    }

    public void postDataAt(T data, int position) {
        if (listener != null) listener.onDataAt(data, position);
    }

    public void postData(T data) {
        if (listener != null) listener.onData(data);
    }

    public void postState(@ListState int state) {
        if (listener != null) listener.onState(state);
    }

    public abstract static class ListObserver<T> {
        public abstract void onData(T t);

        public abstract void onDataAt(T t, int position);

        public abstract void onState(@ListState int state);

        /**
         * Subclasses may override this; it does nothing by default, and nothing in this class
         * calls it.
         */
        public void onNext(@Nullable T o) {

        }
    }

    /**
     * 观察
     *
     * @param owner    LifecycleOwner
     * @param observer ListObserver<T>
     */
    public void observe(@NonNull LifecycleOwner owner, @NonNull ListObserver<T> observer) {

        // Only one observer is kept, so a second observe call replaces the first.
        listener = observer;
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                listener = null;
            }
        });

    }

}
