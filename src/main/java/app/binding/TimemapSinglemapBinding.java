/*
 * Binds the activity_timemap_singlemap layout, whose root is a DrawerLayout. It exposes that root,
 * seven child views and one nested binding for the top area. bind resolves eight ids in order; for
 * layout_topArea it finds the view and hands it to MapTopbarSearchBinding.bind, storing the
 * resulting binding rather than the view. Both rootView and drawerLayout end up pointing at the
 * same DrawerLayout object. Any id that is not found stops binding with a NullPointerException
 * naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.mapbox.scale.MapBoxScaleView;
import com.brimemex.dls.marble.moudle.country.main.ui.pub.MapLayersControl;
import com.brimemex.dls.marble.moudle.timemap.map.helper.worldMap.WorldMapView;

public final class TimemapSinglemapBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final View cover;

  /**
   * Same object as rootView; bind fills both fields from casts of the one root view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds a binding, not a View; the view with id layout_topArea is reached through it.
   */
  @NonNull
  public final MapTopbarSearchBinding layoutTopArea;

  @NonNull
  public final View lock;

  @NonNull
  public final MapBoxScaleView mapBoxScale;

  @NonNull
  public final MapLayersControl mapLayersControl;

  @NonNull
  public final RelativeLayout rlTimemapBasecontentMain;

  @NonNull
  public final WorldMapView timemapBasecontentMapview;

  @NonNull
  public final SimpleSlidingPanel timemapBasecontentPanel;

  public TimemapSinglemapBinding(@NonNull DrawerLayout rootView, @NonNull View cover,
      @NonNull DrawerLayout drawerLayout, @NonNull MapTopbarSearchBinding layoutTopArea,
      @NonNull View lock, @NonNull MapBoxScaleView mapBoxScale,
      @NonNull MapLayersControl mapLayersControl,
      @NonNull RelativeLayout rlTimemapBasecontentMain, @NonNull WorldMapView timemapBasecontentMapview,
      @NonNull SimpleSlidingPanel timemapBasecontentPanel) {
    this.rootView = rootView;
    this.cover = cover;
    this.drawerLayout = drawerLayout;
    this.layoutTopArea = layoutTopArea;
    this.lock = lock;
    this.mapBoxScale = mapBoxScale;
    this.mapLayersControl = mapLayersControl;
    this.rlTimemapBasecontentMain = rlTimemapBasecontentMain;
    this.timemapBasecontentMapview = timemapBasecontentMapview;
    this.timemapBasecontentPanel = timemapBasecontentPanel;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimemapSinglemapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimemapSinglemapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for LayoutParams here; attaching is done in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_timemap_singlemap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimemapSinglemapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // Because this cast runs after only the cover lookup, a root that is not a DrawerLayout
      // throws ClassCastException before the remaining ids are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layout_topArea;
      // Looked up as a plain View and passed to the nested binding, which does its own lookups
      // inside it.
      View layoutTopArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopArea == null) {
        break missingId;
      }
      // Runs before lock and the later ids are checked, so anything MapTopbarSearchBinding.bind
      // throws surfaces ahead of those checks and does not pass through the message built below.
      MapTopbarSearchBinding binding_layoutTopArea = MapTopbarSearchBinding.bind(layoutTopArea);

      id = R.id.lock;
      View lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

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

      id = R.id.rl_timemap_basecontent_main;
      RelativeLayout rlTimemapBasecontentMain = ViewBindings.findChildViewById(rootView, id);
      if (rlTimemapBasecontentMain == null) {
        break missingId;
      }

      id = R.id.timemap_basecontent_mapview;
      WorldMapView timemapBasecontentMapview = ViewBindings.findChildViewById(rootView, id);
      if (timemapBasecontentMapview == null) {
        break missingId;
      }

      id = R.id.timemap_basecontent_panel;
      SimpleSlidingPanel timemapBasecontentPanel = ViewBindings.findChildViewById(rootView, id);
      if (timemapBasecontentPanel == null) {
        break missingId;
      }

      // rootView is cast again to fill the root field; it is the same object already held in
      // drawerLayout.
      return new TimemapSinglemapBinding((DrawerLayout) rootView, cover, drawerLayout,
          binding_layoutTopArea, lock, mapBoxScale, mapLayersControl, rlTimemapBasecontentMain,
          timemapBasecontentMapview, timemapBasecontentPanel);
    }
    // id still holds the failed lookup from this block, so the name refers to one of this layout's
    // own ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
