/*
 * A lifecycle observer whose create, start, resume, pause and stop callbacks only delegate to the
 * DefaultLifecycleObserver default bodies, which are empty in androidx, so those events have no
 * effect.
 */
package com.brimemex.dls.marble.moudle.sms;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class SmsDatabaseChangeObserver$1 implements DefaultLifecycleObserver {

    @Override
    public void onDestroy(LifecycleOwner owner) {
        throw null;
    }

    @Override
    public void onResume(LifecycleOwner mVarOwner) {
        // Each delegating override behaves exactly as if it were not overridden.
        DefaultLifecycleObserver.super.onResume(mVarOwner);
    }

    @Override
    public void onCreate(LifecycleOwner mVarOwner) {
        DefaultLifecycleObserver.super.onCreate(mVarOwner);
    }

    @Override
    public void onPause(LifecycleOwner mVarOwner) {
        DefaultLifecycleObserver.super.onPause(mVarOwner);
    }

    @Override
    public void onStop(LifecycleOwner mVarOwner) {
        DefaultLifecycleObserver.super.onStop(mVarOwner);
    }

    @Override
    public void onStart(LifecycleOwner mVarOwner) {
        DefaultLifecycleObserver.super.onStart(mVarOwner);
    }
}
