package com.brimemex.dls.marble.common.mvvm;

import app.main.core.base.common.livedata.ListHolder;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * This observer is bound to a single ListHolder. Every callback except f only forwards to the
 * DefaultLifecycleObserver defaults.
 */
public class BaseListLiveData$1 implements DefaultLifecycleObserver {
    public final ListHolder holder;

    public BaseListLiveData$1(ListHolder holder) {
        this.holder = holder;
    }

    // Releases the held list on this lifecycle callback
    @Override
    public void onDestroy(LifecycleOwner source) {
        // Later reads of holder.list see null after this.
        holder.list = null;
    }

    @Override
    public void onResume(LifecycleOwner source) {
        DefaultLifecycleObserver.super.onResume(source);
    }

    @Override
    public void onCreate(LifecycleOwner source) {
        DefaultLifecycleObserver.super.onCreate(source);
    }

    @Override
    public void onPause(LifecycleOwner source) {
        DefaultLifecycleObserver.super.onPause(source);
    }

    @Override
    public void onStop(LifecycleOwner source) {
        DefaultLifecycleObserver.super.onStop(source);
    }

    @Override
    public void onStart(LifecycleOwner source) {
        DefaultLifecycleObserver.super.onStart(source);
    }
}
