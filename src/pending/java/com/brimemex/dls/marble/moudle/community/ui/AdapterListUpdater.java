/*
 * Stateless two-argument function used as the list setter of the topic list updater in
 * AddPostTagActivity. Given a TopicAdapter and a result list, it stores whatever t.b returns for
 * that list in the adapter's dataList. One shared instance is enough because it keeps no state.
 */
package com.brimemex.dls.marble.moudle.community.ui;

import app.shared.main.core.module.community.ui.adapter.TopicAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import x2.s.c.t;

public final class AdapterListUpdater extends Lambda implements Function2 {
    public static final AdapterListUpdater instance = new AdapterListUpdater();

    public AdapterListUpdater() {
        super(2);
    }

    /**
     * Either argument being null raises an exception before the adapter is touched.
     */
    public final void p(TopicAdapter a, List resultList) {
        if (a == null) {
            Intrinsics.throwUninitializedPropertyAccessException("a");
            throw null;
        } else if (resultList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resultList");
            throw null;
        } else {
            a.dataList = t.b(resultList);
        }
    }

    @Override
    public Object invoke(Object adapter, Object resultList) {
        // Returns Unit so the call fits the Function2 shape the updater expects.
        this .p((TopicAdapter) adapter, (List) resultList);
        return Unit.INSTANCE;
    }
}
