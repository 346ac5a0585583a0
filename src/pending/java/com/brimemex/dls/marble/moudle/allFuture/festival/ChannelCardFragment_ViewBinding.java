/*
 * Assigns the fragment's list and refresh layout from the inflated view and clears them in unbind.
 * Each lookup throws if the id is missing or the view has another type. Unbind nulls target before
 * the fields, so a second call throws IllegalStateException.
 */
package com.brimemex.dls.marble.moudle.allFuture.festival;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;

public class ChannelCardFragment_ViewBinding implements Unbinder {
    public ChannelCardFragment target;

    public ChannelCardFragment_ViewBinding(ChannelCardFragment channelCardFragment, View view) {
        this.target = channelCardFragment;
        channelCardFragment.rvItems = Utils.findRequiredViewAsType(view, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
        channelCardFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SimpleRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ChannelCardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItems = null;
        target.refreshLayout = null;
    }
}
