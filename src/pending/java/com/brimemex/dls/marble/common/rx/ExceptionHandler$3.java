/*
 * Lifecycle observer that holds one CommonDialog and dismisses it in onStop; its other lifecycle
 * callbacks all defer to the interface defaults, so only stopping has an effect.
 */
package com.brimemex.dls.marble.common.rx;

import com.brimemex.dls.marble.common.dialog.CommonDialog;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class ExceptionHandler$3 implements DefaultLifecycleObserver {
    public final CommonDialog dialog;

    public ExceptionHandler$3(ExceptionHandler handler, CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStop(LifecycleOwner source) {
        // The dialog is not shown again after a later onStart or onResume.
        this.dialog.dismiss();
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
    public void onDestroy(LifecycleOwner source) {
        DefaultLifecycleObserver.super.onDestroy(source);
    }

    @Override
    public void onStart(LifecycleOwner source) {
        DefaultLifecycleObserver.super.onStart(source);
    }
}
