package com.brimemex.dls.marble.moudle.imagepicker;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import s2.o.d;
import s2.o.e;
import s2.o.m;

/**
 * Observer for one activity, file and index, built by getSerializableData.
 */
public final class BigDataTransformer$Companion$getSerializableData$1 implements e {
    public final FragmentActivity $activity;
    public final File $file;
    public final int $index;

    public BigDataTransformer$Companion$getSerializableData$1(FragmentActivity fragmentActivity, File file, int i) {
        this.$activity = fragmentActivity;
        this.$file = file;
        this.$index = i;
    }

    @Override
    public void a(m owner) {
        d.d(this, owner);
    }

    @Override
    public void f(m owner) {
        // Drop the cached data once the activity is really going away
        if (this.$activity.isFinishing()) {
            this.$file.delete();
            BigDataTransformer.dataMap.remove(this.$index);
        }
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
