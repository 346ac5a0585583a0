/*
 * Applies list updates from BlackUserActivity's view model to the adapter and the refresh layout.
 * The activity creates one instance for each mode, and each instance holds the activity and
 * adapter as plain Objects that are cast when it runs. Both paths end by calling syncData, so the
 * shared "black_user" set matches the rows now shown.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Mode 0 replaces the list after a refresh, mode 1 appends a loaded page
public final class BlackUserListHandler extends Lambda implements Function1 {
    public final int mode;
    public final Object activity;
    public final Object adapter;

    public BlackUserListHandler(int i, Object obj, Object obj2) {
        super(1);
        this.mode = i;
        this.activity = obj;
        this.adapter = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any mode other than 0 or 1 reaches throw null, which ends in a NullPointerException.
        int i = this.mode;
        if (i != 0) {
            // Appending keeps earlier rows. For example, 40 rows plus a page of 20 leave 60, and
            // syncData then publishes all 60 ids.
            if (i == 1) {
                List list = (List) obj;
                ((BlackUserAdapter) this.adapter).addAll(list);
                ((SimpleRefreshLayout) ((BlackUserActivity) this.activity)._$_findCachedViewById(R.id.srl_blackUsers)).q(true);
                BlackUserActivity.syncData((BlackUserActivity) this.activity, (BlackUserAdapter) this.adapter);
                return kotlin.Unit.INSTANCE;
            }
            throw null;
        }
        // The list scrolls to the top before setNewData replaces every row, so the view does not
        // stay at an offset from the old list. The set published afterwards holds only the new
        // rows' ids.
        List list2 = (List) obj;
        ((RecyclerView) ((BlackUserActivity) this.activity)._$_findCachedViewById(R.id.recyclerview_blackUsers)).scrollToPosition(0);
        ((BlackUserAdapter) this.adapter).setNewData(list2);
        ((SimpleRefreshLayout) ((BlackUserActivity) this.activity)._$_findCachedViewById(R.id.srl_blackUsers)).E(false);
        ((SimpleRefreshLayout) ((BlackUserActivity) this.activity)._$_findCachedViewById(R.id.srl_blackUsers)).m();
        ((SimpleRefreshLayout) ((BlackUserActivity) this.activity)._$_findCachedViewById(R.id.srl_blackUsers)).s();
        BlackUserActivity.syncData((BlackUserActivity) this.activity, (BlackUserAdapter) this.adapter);
        return kotlin.Unit.INSTANCE;
    }
}
