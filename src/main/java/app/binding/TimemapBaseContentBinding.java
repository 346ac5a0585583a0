/*
 * Binds the activity_timemap_basecontent layout, whose root is a DrawerLayout holding a
 * WorldMapView, a scale view, a MapLayersControl, a sliding panel, a main RelativeLayout, two
 * plain views named cover and lock, and an included top area. bind looks the children up in a
 * fixed order; the top area is not kept as a view but wrapped at once in its own
 * GarteRoTopbarBinding, so this binding nests another. The root is exposed twice, as rootView and
 * as drawerLayout, and both refer to the same object.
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

public final class TimemapBaseContentBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final View cover;

  /**
   * Holds the same DrawerLayout as rootView; bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding over the view found with id layout_topArea, which gives typed access to that
   * included part of the layout.
   */
  @NonNull
  public final GarteRoTopbarBinding layoutTopArea;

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

  public TimemapBaseContentBinding(@NonNull DrawerLayout rootView, @NonNull View cover,
      @NonNull DrawerLayout drawerLayout, @NonNull GarteRoTopbarBinding layoutTopArea,
      @NonNull View lock, @NonNull MapBoxScaleView mapBoxScale,
      @NonNull MapLayersControl mapLayersControl,
      @NonNull RelativeLayout rlTimemapBasecontentMain,
      @NonNull WorldMapView timemapBasecontentMapview,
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
  public static TimemapBaseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimemapBaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_timemap_basecontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimemapBaseContentBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.cover;
      // cover and lock are taken as plain View with no cast, so a view of any type carrying these
      // ids is accepted.
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The drawer is the root itself, and findChildViewById only searches below the root, so a
      // lookup by id could not return it. The cast runs after cover is found: a root that is not a
      // DrawerLayout throws ClassCastException here, but only once cover exists; otherwise the
      // missing-view exception for cover comes first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layout_topArea;
      View layoutTopArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopArea == null) {
        break missingId;
      }
      // The nested binding is built from the found view before lock and the later ids are checked,
      // so any exception thrown by GarteRoTopbarBinding.bind comes ahead of a missing-view
      // exception for those ids.
      GarteRoTopbarBinding bindingLayoutTopArea = GarteRoTopbarBinding.bind(layoutTopArea);

      id = R.id.lock;
      View lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.mapBoxScale;
      MapBoxScaleView mapBoxScale = (MapBoxScaleView) ViewBindings.findChildViewById(rootView, id);
      if (mapBoxScale == null) {
        break missingId;
      }

      id = R.id.mapLayersControl;
      MapLayersControl mapLayersControl = (MapLayersControl) ViewBindings.findChildViewById(rootView, id);
      if (mapLayersControl == null) {
        break missingId;
      }

      id = R.id.rl_timemap_basecontent_main;
      RelativeLayout rlTimemapBasecontentMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTimemapBasecontentMain == null) {
        break missingId;
      }

      id = R.id.timemap_basecontent_mapview;
      WorldMapView timemapBasecontentMapview = (WorldMapView) ViewBindings.findChildViewById(rootView, id);
      if (timemapBasecontentMapview == null) {
        break missingId;
      }

      id = R.id.timemap_basecontent_panel;
      SimpleSlidingPanel timemapBasecontentPanel = (SimpleSlidingPanel) ViewBindings.findChildViewById(rootView, id);
      if (timemapBasecontentPanel == null) {
        break missingId;
      }

      // rootView is cast again for the first constructor argument, so rootView and drawerLayout
      // end up as the same object.
      return new TimemapBaseContentBinding((DrawerLayout) rootView, cover, drawerLayout, bindingLayoutTopArea, lock, mapBoxScale , mapLayersControl
          , rlTimemapBasecontentMain, timemapBasecontentMapview, timemapBasecontentPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
