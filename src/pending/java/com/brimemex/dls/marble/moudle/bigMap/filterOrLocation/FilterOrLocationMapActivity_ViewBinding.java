/*
 * Links FilterOrLocationMapActivity's annotated fields to the views in its layout and sends taps
 * on the back and map-layer buttons to its onClick. The constructor looks up each required view by
 * id and casts it. It wraps both button listeners in DebouncingOnClickListener, which filters out
 * rapid repeat taps. unbind reverses this by clearing the activity fields, detaching the listeners
 * and dropping its own references.
 */
package com.brimemex.dls.marble.moudle.bigMap.filterOrLocation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.mapbox.scale.MapBoxScaleView;
import com.brimemex.dls.marble.moudle.country.main.ui.pub.MapLayersControl;

public class FilterOrLocationMapActivity_ViewBinding implements Unbinder {
    public FilterOrLocationMapActivity target;
    public View imgBackView;
    public View imgMapLayerView;

    /**
     * Each lookup is a required view, so a missing id or wrong view type fails here at bind time
     * rather than later as a null field.
     */
    public FilterOrLocationMapActivity_ViewBinding(FilterOrLocationMapActivity target, View source) {
        this.target = target;
        target.mapBoxScaleView = Utils.findRequiredViewAsType(source, R.id.mapBoxScale, "field 'mapBoxScaleView'", MapBoxScaleView.class);
        View view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        // The button views are kept so that unbind can remove their click listeners.
        this.imgBackView = view;
        // Taps pass through the debouncing listener before reaching the activity's onClick, which
        // tells the two buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.img_mapLayer, "field 'img_mapLayer' and method 'onClick'");
        target.img_mapLayer = Utils.castView(view2, R.id.img_mapLayer, "field 'img_mapLayer'", ImageView.class);
        this.imgMapLayerView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvGartero = Utils.findRequiredViewAsType(source, R.id.tv_gartero, "field 'tvGartero'", TextView.class);
        target.mapLayersControl = Utils.findRequiredViewAsType(source, R.id.mapLayersControl, "field 'mapLayersControl'", MapLayersControl.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout_searchmap, "field 'drawerLayout'", DrawerLayout.class);
    }

    /**
     * Clearing target first makes a second call fall through to the exception, so bindings can be
     * released only once.
     */
    @Override
    public void unbind() {
        FilterOrLocationMapActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mapBoxScaleView = null;
            target.img_back = null;
            target.img_mapLayer = null;
            target.tvGartero = null;
            target.mapLayersControl = null;
            target.drawerLayout = null;
            this.imgBackView.setOnClickListener(null);
            this.imgBackView = null;
            this.imgMapLayerView.setOnClickListener(null);
            this.imgMapLayerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
