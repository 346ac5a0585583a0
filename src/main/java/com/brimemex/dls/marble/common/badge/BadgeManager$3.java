/*
 * Lifecycle observer that does nothing on create, start, resume, pause or stop, because each of
 * those callbacks only calls the empty DefaultLifecycleObserver default. onDestroy does not
 * delegate; it ends by throwing, since throw null raises a NullPointerException.
 */
package com.brimemex.dls.marble.common.badge;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class BadgeManager$3 implements DefaultLifecycleObserver {

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        throw null;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }
}
