/*
 * Binds the two RecyclerViews of OverSeaCitiesFragment from the inflated layout and clears them
 * again on unbind. Construction fails if either view id is missing. Unbind may run only once,
 * because it drops the target reference first.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class OverSeaCitiesFragment_ViewBinding implements Unbinder {
    public OverSeaCitiesFragment target;

    @UiThread
    public OverSeaCitiesFragment_ViewBinding(OverSeaCitiesFragment target, View source) {
        this.target = target;
        target.rvAreas = Utils.findRequiredViewAsType(source, R.id.rv_areas, "field 'rvAreas'", RecyclerView.class);
        target.rvCities = Utils.findRequiredViewAsType(source, R.id.rv_cities, "field 'rvCities'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OverSeaCitiesFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAreas = null;
        target.rvCities = null;
    }
}
