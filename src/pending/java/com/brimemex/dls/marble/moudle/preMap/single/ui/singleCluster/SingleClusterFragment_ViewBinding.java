/*
 * Fills rv_timemap_singlecluster from the root view by id when constructed, and the lookup throws
 * if the view is missing or of another type; unbind clears the field again.
 */
package com.brimemex.dls.marble.moudle.preMap.single.ui.singleCluster;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class SingleClusterFragment_ViewBinding implements Unbinder {

    public SingleClusterFragment target;

    public SingleClusterFragment_ViewBinding(SingleClusterFragment target, View source) {
        this.target = target;
        target.rv_timemap_singlecluster = Utils.findRequiredViewAsType(source, R.id.rv_timemap_singlecluster, "field"
            + " 'rv_timemap_singlecluster'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SingleClusterFragment target = this.target;
        // target is nulled on the first unbind, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_timemap_singlecluster = null;
    }

}
