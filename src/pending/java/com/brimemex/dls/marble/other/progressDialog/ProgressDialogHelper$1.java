package com.brimemex.dls.marble.other.progressDialog;

import androidx.lifecycle.LifecycleOwner;

import s2.o.d;
import s2.o.e;

/**
 * Every callback except e forwards itself and the owner to d; e does nothing in this class.
 */
public final class ProgressDialogHelper$1 implements e {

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
