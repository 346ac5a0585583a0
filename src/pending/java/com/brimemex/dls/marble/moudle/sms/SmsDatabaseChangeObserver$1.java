package com.brimemex.dls.marble.moudle.sms;

import s2.o.d;
import s2.o.e;
import s2.o.m;

/**
 * Each callback except f hands this instance and the owner to a static method of d.
 */
public class SmsDatabaseChangeObserver$1 implements e {

    @Override
    public void f(m owner) {
        throw null;
    }

    @Override
    public void a(m mVarOwner) {
        d.d(this, mVarOwner);
    }

    @Override
    public void b(m mVarOwner) {
        d.a(this, mVarOwner);
    }

    @Override
    public void d(m mVarOwner) {
        d.c(this, mVarOwner);
    }

    @Override
    public void e(m mVarOwner) {
        d.f(this, mVarOwner);
    }

    @Override
    public void g(m mVarOwner) {
        d.e(this, mVarOwner);
    }
}
