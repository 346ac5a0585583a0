package com.brimemex.dls.marble.moudle.video.volume;

import app.shared.code.core.feature.video.volume.ProfilesReceiver;

import s2.o.d;
import s2.o.e;
import s2.o.m;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer bound to one ProfilesReceiver; only f acts, and the other callbacks pass straight
 * through to d.
 */
public final class ProfilesReceiver$startListen$1 implements e {
    public final ProfilesReceiver receiver;

    public ProfilesReceiver$startListen$1(ProfilesReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void f(m owner) {
        // A null owner is rejected before anything is unregistered; the throw means f never
        // returns normally for null.
        if (owner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("owner");
            throw null;
        }
        ProfilesReceiver receiver = this.receiver;
        // The receiver is unregistered from the context it holds.
        receiver.context.unregisterReceiver(receiver);
    }

    @Override
    public void a(m owner) {
        d.d(this, owner);
    }

    @Override
    public void b(m owner) {
        d.a(this, owner);
    }

    @Override
    public void d(m owner) {
        d.c(this, owner);
    }

    @Override
    public void e(m owner) {
        d.f(this, owner);
    }

    @Override
    public void g(m owner) {
        d.e(this, owner);
    }
}
