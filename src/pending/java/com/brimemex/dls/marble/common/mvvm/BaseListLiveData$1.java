package com.brimemex.dls.marble.common.mvvm;

import app.main.core.base.common.livedata.ListHolder;

import s2.o.e;
import s2.o.m;

/**
 * This observer is bound to a single ListHolder. Every callback except f only forwards to the
 * s2.o.d defaults.
 */
public class BaseListLiveData$1 implements e {
    public final ListHolder holder;

    public BaseListLiveData$1(ListHolder holder) {
        this.holder = holder;
    }

    // Releases the held list on this lifecycle callback
    @Override
    public void f(m source) {
        // Later reads of holder.list see null after this.
        holder.list = null;
    }

    @Override
    public void a(m source) {
        s2.o.d.d(this, source);
    }

    @Override
    public void b(m source) {
        s2.o.d.a(this, source);
    }

    @Override
    public void d(m source) {
        s2.o.d.c(this, source);
    }

    @Override
    public void e(m source) {
        s2.o.d.f(this, source);
    }

    @Override
    public void g(m source) {
        s2.o.d.e(this, source);
    }
}
