/*
 * Ties the shared loading dialog to one FragmentActivity's lifecycle. When that activity stops,
 * the dialog held in ItemUtils.loadingDialog is dismissed through ItemUtils.dismissDialog, but
 * only if a dialog exists and its owner activity is this very instance. Every other callback
 * defers to the DefaultLifecycleObserver default.
 */
package com.brimemex.dls.marble.other.loading;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.main.core.base.feature.loading.ItemUtils;

import androidx.lifecycle.DefaultLifecycleObserver;

public final class LoadingHelper$1 implements DefaultLifecycleObserver {
    public final FragmentActivity activity;

    public LoadingHelper$1(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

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
        // Read from the static field on each stop, so a dialog shown after this observer was
        // registered is also covered.
        Dialog dialog = ItemUtils.loadingDialog;
        // Compared by identity, so a dialog owned by another activity stays up when this one
        // stops.
        if (dialog != null && dialog.getOwnerActivity() == this.activity) {
            ItemUtils.dismissDialog();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }
}
