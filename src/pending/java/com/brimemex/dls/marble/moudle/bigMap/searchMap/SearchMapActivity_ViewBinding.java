/*
 * Connects the search-map screen's layout to SearchMapActivity. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also hooks the back and map-layer
 * icons to the activity's one onClick handler through debouncing listeners. The two clickable
 * views are also kept in this object so unbind can detach their listeners later. unbind may run
 * only once: it nulls the activity fields and the listener references, and a second call finds
 * target null and throws.
 */
package com.brimemex.dls.marble.moudle.bigMap.searchMap;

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

public class SearchMapActivity_ViewBinding implements Unbinder {
    public SearchMapActivity target;
    public View imgBackView;
    public View imgMapLayerView;

    /**
     * Forwards a debounced click on the back icon to the activity's shared onClick, passing the
     * clicked View so the handler receives the source.
     */
    public class ImgBackClickListener extends DebouncingOnClickListener {
        public final SearchMapActivity activity;

        public ImgBackClickListener(SearchMapActivity activity) {
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    /**
     * Same forwarding as the back-icon listener, for the map-layer icon.
     */
    public class ImgMapLayerClickListener extends DebouncingOnClickListener {
        public final SearchMapActivity activity;

        public ImgMapLayerClickListener(SearchMapActivity activity) {
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public SearchMapActivity_ViewBinding(SearchMapActivity target, View view) {
        this.target = target;
        target.mapBoxScaleView = Utils.findRequiredViewAsType(view, R.id.mapBoxScale, "field 'mapBoxScaleView'", MapBoxScaleView.class);
        // findRequiredView throws if the id is absent from the layout. The description names both
        // the field and the onClick method, so the failure shows which binding broke.
        View backView = Utils.findRequiredView(view, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(backView, R.id.img_back, "field 'img_back'", ImageView.class);
        // Kept so unbind can remove the listener; only the activity's field is nulled otherwise.
        this.imgBackView = backView;
        backView.setOnClickListener(new ImgBackClickListener(target));
        View mapLayerView = Utils.findRequiredView(view, R.id.img_mapLayer, "field 'img_mapLayer' and method 'onClick'");
        target.img_mapLayer = Utils.castView(mapLayerView, R.id.img_mapLayer, "field 'img_mapLayer'", ImageView.class);
        this.imgMapLayerView = mapLayerView;
        mapLayerView.setOnClickListener(new ImgMapLayerClickListener(target));
        target.tvGartero = Utils.findRequiredViewAsType(view, R.id.tv_gartero, "field 'tvGartero'", TextView.class);
        target.mapLayersControl = Utils.findRequiredViewAsType(view, R.id.mapLayersControl, "field 'mapLayersControl'", MapLayersControl.class);
        target.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawerLayout_searchmap, "field 'drawerLayout'", DrawerLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SearchMapActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mapBoxScaleView = null;
            target.img_back = null;
            target.img_mapLayer = null;
            target.tvGartero = null;
            target.mapLayersControl = null;
            target.drawerLayout = null;
            // Listeners are removed before the references are dropped, so the views stop holding
            // listener objects that point back to the activity.
            this.imgBackView.setOnClickListener(null);
            this.imgBackView = null;
            this.imgMapLayerView.setOnClickListener(null);
            this.imgMapLayerView = null;
            return;
        }
        // Reached on any second unbind, because the first one sets target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
