/*
 * Connects the activity's views to its fields at construction and releases them in unbind. The
 * constructor looks up each view by id in source and assigns it to the target's field. For the
 * back button, the tv_gartero text and the map-layer button, it also installs a debouncing click
 * listener that forwards to the single target.onClick(View), so the activity must tell those
 * clicks apart by the view passed in. unbind nulls the target fields and then detaches those three
 * listeners.
 */
package com.brimemex.dls.marble.moudle.bigMap.infoMap.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.mapbox.scale.MapBoxScaleView;
import com.brimemex.dls.marble.moudle.country.main.ui.pub.MapLayersControl;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BigMapNodeInfoMapActivity_ViewBinding implements Unbinder {
    public BigMapNodeInfoMapActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the target fields cannot serve, since
     * unbind nulls them before the listeners are cleared.
     */
    public View viewImgMapLayer;
    public View viewImgBack;
    public View viewTvGartero;

    public BigMapNodeInfoMapActivity_ViewBinding(final BigMapNodeInfoMapActivity target, View source) {
        this.target = target;

        View view;
        target.mapBoxScaleView = Utils.findRequiredViewAsType(source, R.id.mapBoxScale, "field 'mapBoxScaleView'", MapBoxScaleView.class);
        // findRequiredView fails when the id is absent from source, so every bound id, including
        // the three clickable ones, must exist in the activity's layout.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gartero, "field 'tv_gartero' and method 'onClick'");
        target.tv_gartero = Utils.castView(view, R.id.tv_gartero, "field 'tv_gartero'", TextView.class);
        viewTvGartero = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_mapLayer, "field 'img_mapLayer' and method 'onClick'");
        target.img_mapLayer = Utils.castView(view, R.id.img_mapLayer, "field 'img_mapLayer'", ImageView.class);
        viewImgMapLayer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mapLayersControl = Utils.findRequiredViewAsType(source, R.id.mapLayersControl, "field 'mapLayersControl'", MapLayersControl.class);
        target.topArea = Utils.findRequiredViewAsType(source, R.id.layout_topArea, "field 'topArea'", ViewGroup.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout_historymap, "field 'drawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        BigMapNodeInfoMapActivity target = this.target;
        // A second unbind throws instead of returning, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest means the check above catches any later call, even while
        // the view fields below are still being released.
        this.target = null;

        target.mapBoxScaleView = null;
        target.img_back = null;
        target.tv_gartero = null;
        target.img_mapLayer = null;
        target.mapLayersControl = null;
        target.topArea = null;
        target.drawerLayout = null;

        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvGartero.setOnClickListener(null);
        viewTvGartero = null;
        viewImgMapLayer.setOnClickListener(null);
        viewImgMapLayer = null;
    }
}
