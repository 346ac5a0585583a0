package com.brimemex.dls.marble.moudle.imagepicker;

import s2.o.d;
import s2.o.e;
import s2.o.m;

/**
 * Every callback except f passes this and the owner straight on to d.
 */
public final class BigDataTransformer$Companion$getParcelableData$1 implements e {
    @Override
    public void a(m owner) {
        d.d(this, owner);
    }

    @Override
    public void f(m owner) {
        throw null;
    }

    @Override
    public void e(m owner) {
        d.f(this, owner);
    }

    @Override
    public void d(m owner) {
        d.c(this, owner);
    }

    @Override
    public void b(m owner) {
        d.a(this, owner);
    }

    @Override
    public void g(m owner) {
        d.e(this, owner);
    }
}
