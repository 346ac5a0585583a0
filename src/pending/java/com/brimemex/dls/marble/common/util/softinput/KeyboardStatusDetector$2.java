package com.brimemex.dls.marble.common.util.softinput;

import android.view.View;

import lib.app.core.main.common.util.softinput.KeyboardStatusDetector;

import s2.o.d;
import s2.o.e;
import s2.o.m;

public class KeyboardStatusDetector$2 implements e {
    public final KeyboardStatusDetector detector;

    public KeyboardStatusDetector$2(KeyboardStatusDetector keyboardStatusDetector) {
        this.detector = keyboardStatusDetector;
    }

    @Override
    public void d(m owner) {
        d.c(this, owner);
    }

    @Override
    public void b(m owner) {
        d.a(this, owner);
    }

    @Override
    public void e(m owner) {
        d.f(this, owner);
    }

    @Override
    public void g(m owner) {
        d.e(this, owner);
    }

    @Override
    public void a(m owner) {
        d.d(this, owner);
    }

    // Detach the layout listener and drop references once the owner is gone.
    @Override
    public void f(m owner) {
        View view = this.detector.rootView;
        // rootView is nulled after the listener is removed, so a repeated call skips the observer
        // and only clears the owner again.
        if (view != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this.detector.layoutListener);
            this.detector.rootView = null;
        }
        // Cleared even when no view was ever attached.
        this.detector.lifecycleOwner = null;
    }
}
