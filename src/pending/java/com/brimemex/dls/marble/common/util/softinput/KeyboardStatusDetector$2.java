/*
 * Lifecycle observer tied to one KeyboardStatusDetector. When its owner is destroyed, it removes
 * the detector's global layout listener from the root view and clears the detector's root view and
 * lifecycle owner references. The other callbacks only call the interface's default methods.
 */
package com.brimemex.dls.marble.common.util.softinput;

import android.view.View;

import lib.app.core.main.common.util.softinput.KeyboardStatusDetector;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class KeyboardStatusDetector$2 implements DefaultLifecycleObserver {
    /**
     * Detector whose rootView, layoutListener and lifecycleOwner fields are read and cleared in
     * onDestroy.
     */
    public final KeyboardStatusDetector detector;

    public KeyboardStatusDetector$2(KeyboardStatusDetector keyboardStatusDetector) {
        this.detector = keyboardStatusDetector;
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
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    // Detach the layout listener and drop references once the owner is gone.
    @Override
    public void onDestroy(LifecycleOwner owner) {
        View view = this.detector.rootView;
        // The null check makes a second destroy skip the listener removal, while lifecycleOwner is
        // cleared either way.
        if (view != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this.detector.layoutListener);
            this.detector.rootView = null;
        }
        this.detector.lifecycleOwner = null;
    }
}
