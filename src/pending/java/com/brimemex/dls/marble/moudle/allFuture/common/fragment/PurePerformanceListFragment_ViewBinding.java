/*
 * Binds the performance list, refresh layout and empty-data view of PurePerformanceListFragment by
 * id when a view is created, and nulls them on unbind. Each lookup is required, so a layout
 * lacking any of the three ids fails during construction rather than later. Unbind must be called
 * at most once: it drops its target reference before clearing the fields, and a second call
 * throws.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;

public class PurePerformanceListFragment_ViewBinding implements Unbinder {

    public PurePerformanceListFragment target;

    @UiThread
    public PurePerformanceListFragment_ViewBinding(PurePerformanceListFragment target, View source) {
        this.target = target;
        target.performances = Utils.findRequiredViewAsType(source, R.id.performances, "field 'performances'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SimpleRefreshLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PurePerformanceListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.performances = null;
        target.refreshLayout = null;
        target.noDataView = null;
    }
}
