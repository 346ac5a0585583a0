package com.brimemex.dls.marble.other.loading;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.main.core.base.feature.loading.ItemUtils;

import s2.o.d;
import s2.o.e;

/**
 * Keeps the activity whose loading dialog it may close; callbacks other than e pass straight to d.
 */
public final class LoadingHelper$2 implements e {
    public final FragmentActivity activity;

    public LoadingHelper$2(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public void a(LifecycleOwner owner) {
        d.d(this, owner);
    }

    @Override
    public void b(LifecycleOwner owner) {
        d.a(this, owner);
    }

    @Override
    public void d(LifecycleOwner owner) {
        d.c(this, owner);
    }

    @Override
    public void e(LifecycleOwner owner) {
        // The shared dialog closes only when this activity owns it, so a dialog shown by another
        // activity stays up.
        Dialog dialog = ItemUtils.loadingDialog;
        if (dialog != null && dialog.getOwnerActivity() == this.activity) {
            ItemUtils.dismissDialog();
        }
    }

    @Override
    public void f(LifecycleOwner owner) {
        d.b(this, owner);
    }

    @Override
    public void g(LifecycleOwner owner) {
        d.e(this, owner);
    }
}
