package com.brimemex.dls.marble.moudle.country.event;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class EventListFragment_ViewBinding implements Unbinder {

    public EventListFragment_ViewBinding(EventListFragment target, View source) {
        // Both views are required, and a missing id fails at bind time.
        target.container = Utils.findRequiredViewAsType(source, R.id.eventList_container, "field 'container'", LinearLayout.class);
        target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.view_pager_container, "field 'pagerContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
