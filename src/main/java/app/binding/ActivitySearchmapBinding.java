/*
 * Wraps the inflated activity_searchmap layout with typed references to its map view, scale view,
 * layer control, sliding panel and included top bar. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each required child by id in a fixed order and either builds
 * the binding or throws, naming the first id it could not find. The root must be a DrawerLayout,
 * and it is stored twice, as rootView and as drawerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.mapbox.scale.MapBoxScaleView;
import com.brimemex.dls.marble.moudle.country.main.ui.pub.MapLayersControl;
import com.brimemex.dls.marble.moudle.timemap.map.helper.worldMap.WorldMapView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySearchmapBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds a nested binding for the included top bar rather than a plain View, so the top bar's own
   * children are reached through this object.
   */
  @NonNull
  public final MapTopbarSearchBinding topArea;

  @NonNull
  public final MapBoxScaleView mapBoxScale;

  @NonNull
  public final MapLayersControl mapLayersControl;

  @NonNull
  public final WorldMapView mapview;

  @NonNull
  public final SimpleSlidingPanel sspSearchmap;

  public ActivitySearchmapBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull MapTopbarSearchBinding topArea,
      @NonNull MapBoxScaleView mapBoxScale, @NonNull MapLayersControl mapLayersControl,
      @NonNull WorldMapView mapview, @NonNull SimpleSlidingPanel sspSearchmap) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.topArea = topArea;
    this.mapBoxScale = mapBoxScale;
    this.mapLayersControl = mapLayersControl;
    this.mapview = mapview;
    this.sspSearchmap = sspSearchmap;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, and
    // makes inflate return the layout's own root instead of the parent. The root is then added by
    // hand only when asked. When attachToParent is true, parent must be non-null, because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.activity_searchmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchmapBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast, not looked up, so drawerLayout is the same object as rootView. A root of
      // any other type fails here with ClassCastException before any child lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layout_topArea;
      View layout_topArea = ViewBindings.findChildViewById(rootView, id);
      if (layout_topArea == null) {
        break missingId;
      }
      MapTopbarSearchBinding topArea = MapTopbarSearchBinding.bind(layout_topArea);

      id = R.id.mapBoxScale;
      MapBoxScaleView mapBoxScale = ViewBindings.findChildViewById(rootView, id);
      if (mapBoxScale == null) {
        break missingId;
      }

      id = R.id.mapLayersControl;
      MapLayersControl mapLayersControl = ViewBindings.findChildViewById(rootView, id);
      if (mapLayersControl == null) {
        break missingId;
      }

      id = R.id.mapview_searchmap;
      WorldMapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.ssp_searchmap;
      SimpleSlidingPanel sspSearchmap = ViewBindings.findChildViewById(rootView, id);
      if (sspSearchmap == null) {
        break missingId;
      }

      return new ActivitySearchmapBinding((DrawerLayout) rootView, drawerLayout, topArea,
          mapBoxScale, mapLayersControl, mapview, sspSearchmap);
    }
    // This line is reached only through a break, so id still holds the id whose lookup returned
    // null. getResourceName turns that id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
