package com.brimemex.dls.marble.moudle.community.ui;

import app.shared.main.core.module.community.ui.adapter.TopicAdapter;

import java.util.List;

import x2.l;
import x2.s.b.p;
import kotlin.jvm.internal.Intrinsics;
import x2.s.c.j;
import x2.s.c.t;

/**
 * The list setter used by the topic updater. Both arguments must be non-null.
 */
public final class AdapterListUpdater extends j implements p {
    public static final AdapterListUpdater instance = new AdapterListUpdater();

    public AdapterListUpdater() {
        super(2);
    }

    public final void p(TopicAdapter a, List resultList) {
        if (a == null) {
            Intrinsics.throwUninitializedPropertyAccessException("a");
            throw null;
        } else if (resultList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resultList");
            throw null;
        } else {
            // dataList is replaced as a whole with the result list.
            a.dataList = t.b(resultList);
        }
    }

    @Override
    public Object p(Object adapter, Object resultList) {
        this .p((TopicAdapter) adapter, (List) resultList);
        return l.a;
    }
}
