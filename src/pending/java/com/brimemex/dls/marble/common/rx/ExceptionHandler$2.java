package com.brimemex.dls.marble.common.rx;

import app.main.base.core.common.ui.CommonDialog;

import s2.o.d;
import s2.o.e;
import s2.o.m;

/**
 * Holds the 2019 account dialog so it is dismissed when e is called by the lifecycle it is
 * registered on. The other calls are passed on to d.
 */
public class ExceptionHandler$2 implements e {
    public final CommonDialog dialog;

    public ExceptionHandler$2(ExceptionHandler handler, CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void e(m source) {
        this.dialog.dismiss();
    }

    @Override
    public void a(m source) {
        d.d(this, source);
    }

    @Override
    public void b(m source) {
        d.a(this, source);
    }

    @Override
    public void d(m source) {
        d.c(this, source);
    }

    @Override
    public void f(m source) {
        d.b(this, source);
    }

    @Override
    public void g(m source) {
        d.e(this, source);
    }
}
