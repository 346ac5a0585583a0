package com.brimemex.dls.marble.common.badge;

import s2.o.d;
import s2.o.e;
import s2.o.m;

/**
 * Every callback except f delegates to d.
 */
public class BadgeManager$3 implements e {

    @Override
    public void a(m owner) {
        d.d(this, owner);
    }

    @Override
    public void b(m owner) {
        d.a(this, owner);
    }

    @Override
    public void d(m owner) {
        d.c(this, owner);
    }

    @Override
    public void e(m owner) {
        d.f(this, owner);
    }

    @Override
    public void f(m owner) {
        // Unlike the other callbacks, f always throws a NullPointerException.
        throw null;
    }

    @Override
    public void g(m owner) {
        d.e(this, owner);
    }
}
