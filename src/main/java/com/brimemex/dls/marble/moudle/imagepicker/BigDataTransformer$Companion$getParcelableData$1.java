/*
 * Stateless lifecycle observer that holds no activity, file or index, unlike the
 * getSerializableData observer in this package. The DefaultLifecycleObserver defaults it delegates
 * to are empty, so onCreate, onStart, onResume, onPause and onStop have no effect when the
 * lifecycle dispatches them.
 */
package com.brimemex.dls.marble.moudle.imagepicker;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Every callback except onDestroy passes the owner straight on to the DefaultLifecycleObserver
 * default.
 */
public final class BigDataTransformer$Companion$getParcelableData$1 implements DefaultLifecycleObserver {
    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        throw null;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }
}
