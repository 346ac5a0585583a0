/*
 * Observes a lifecycle owner and unregisters the held ProfilesReceiver from its stored context
 * when the owner is destroyed. The other lifecycle callbacks just delegate to the interface's
 * default methods.
 */
package com.brimemex.dls.marble.moudle.video.volume;

import com.brimemex.dls.marble.moudle.video.volume.ProfilesReceiver;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class ProfilesReceiver$startListen$1 implements DefaultLifecycleObserver {
    public final ProfilesReceiver receiver;

    public ProfilesReceiver$startListen$1(ProfilesReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // A null owner throws before anything is unregistered.
        if (owner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("owner");
            throw null;
        }
        ProfilesReceiver receiver = this.receiver;
        // Android throws IllegalArgumentException if this receiver is not registered on that
        // context at this point.
        receiver.context.unregisterReceiver(receiver);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // This and the remaining callbacks only delegate to the interface defaults.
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
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }
}
