/*
 * Binds the activity_entrymap layout, whose root is a DrawerLayout holding a top search area, a
 * scale view, a map layers control, a world map view and a sliding panel. inflate creates the tree
 * and calls bind. bind casts the root, finds the top area and wraps it in a nested
 * MapTopbarSearchBinding, then resolves the other four views in order. If any lookup returns null,
 * bind throws, naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.mapbox.scale.MapBoxScaleView;
import com.brimemex.dls.marble.moudle.country.main.ui.pub.MapLayersControl;
import com.brimemex.dls.marble.moudle.timemap.map.helper.worldMap.WorldMapView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EntryMapBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * A nested binding over the view found at R.id.layout_topArea, not a view itself; the search
     * bar's children are reached through its fields.
     */
    @NonNull
    public final MapTopbarSearchBinding topArea;

    @NonNull
    public final MapBoxScaleView mapBoxScaleView;

    @NonNull
    public final MapLayersControl mapLayersControl;

    @NonNull
    public final WorldMapView worldMap;

    @NonNull
    public final SimpleSlidingPanel slidingPanel;

    public EntryMapBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
            @NonNull MapTopbarSearchBinding topArea, @NonNull MapBoxScaleView mapBoxScaleView,
            @NonNull MapLayersControl mapLayersControl, @NonNull WorldMapView worldMap,
            @NonNull SimpleSlidingPanel slidingPanel) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.topArea = topArea;
        this.mapBoxScaleView = mapBoxScaleView;
        this.mapLayersControl = mapLayersControl;
        this.worldMap = worldMap;
        this.slidingPanel = slidingPanel;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EntryMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EntryMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams; the addView below attaches the root when asked and
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_entrymap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EntryMapBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its id.
        int id;
        missingId: {
            // The root is cast before any lookup. A root that is not a DrawerLayout throws
            // ClassCastException and never reaches the missing-view path.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.layout_topArea;
            // The top area is found as a plain View because it is used only as the root for the
            // nested binding below.
            View layoutTopArea = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopArea == null) {
                break missingId;
            }
            MapTopbarSearchBinding topArea;
            {
                // MapTopbarSearchBinding.bind works on the top area's subtree. Any exception it
                // throws passes straight out of this method, since nothing here catches it.
                MapTopbarSearchBinding viewBinding_topArea = MapTopbarSearchBinding.bind(layoutTopArea);
                topArea = viewBinding_topArea;
            }

            id = R.id.mapBoxScale;
            MapBoxScaleView mapBoxScaleView = (MapBoxScaleView) ViewBindings.findChildViewById(rootView, id);
            if (mapBoxScaleView == null) {
                break missingId;
            }

            id = R.id.mapLayersControl;
            MapLayersControl mapLayersControl = (MapLayersControl) ViewBindings.findChildViewById(rootView, id);
            if (mapLayersControl == null) {
                break missingId;
            }

            // The field name worldMap does not match the id mapview_entrymap, so search the layout
            // by id when editing this view.
            id = R.id.mapview_entrymap;
            WorldMapView worldMap = (WorldMapView) ViewBindings.findChildViewById(rootView, id);
            if (worldMap == null) {
                break missingId;
            }

            id = R.id.ssp_entrymap;
            SimpleSlidingPanel slidingPanel = (SimpleSlidingPanel) ViewBindings.findChildViewById(rootView, id);
            if (slidingPanel == null) {
                break missingId;
            }

            // drawerLayout is passed twice and fills both rootView and drawerLayout.
            return new EntryMapBinding(drawerLayout, drawerLayout, topArea, mapBoxScaleView,
                    mapLayersControl, worldMap, slidingPanel);
        }
        // Example: if mapLayersControl is absent, id is R.id.mapLayersControl here, the message
        // names it, and mapview_entrymap and ssp_entrymap are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
