package com.brimemex.dls.marble.moudle.allFuture.common.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;

/**
 * All three views are required. Binding fails if the layout lacks performances, refreshLayout or
 * no_data_view, or if one has a different type.
 */
public class PurePerformanceListFragment_ViewBinding implements Unbinder {

    @UiThread
    public PurePerformanceListFragment_ViewBinding(PurePerformanceListFragment target, View source) {
        target.performances = Utils.findRequiredViewAsType(source, R.id.performances, "field 'performances'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SimpleRefreshLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    }
}
