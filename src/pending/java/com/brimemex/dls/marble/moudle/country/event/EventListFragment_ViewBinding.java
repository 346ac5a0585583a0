/*
 * A view binding that looks up the two required views by id and assigns them to the fragment's
 * fields, failing when either is missing or of the wrong type; `unbind` clears them.
 */
package com.brimemex.dls.marble.moudle.country.event;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class EventListFragment_ViewBinding implements Unbinder {
    private EventListFragment target;

    public EventListFragment_ViewBinding(EventListFragment target, View source) {
        this.target = target;
        target.container = Utils.findRequiredViewAsType(source, R.id.eventList_container, "field 'container'", LinearLayout.class);
        target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.view_pager_container, "field 'pagerContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        EventListFragment target = this.target;
        // The target is nulled on the first call, so a second `unbind` throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.pagerContainer = null;
    }
}
