/*
 * Binds the activity's views and click handlers from an inflated view tree, in the generated
 * ButterKnife style. The constructor looks up each required view by id, casts it onto the matching
 * field of the target activity, and, for the five clickable views, attaches a debounced listener
 * that forwards the click to target.onClick. The binding keeps its own reference to each clickable
 * view so that unbind can detach those listeners later. unbind clears the target's view fields and
 * the listeners, and it can run once per binding.
 */
package com.brimemex.dls.marble.moudle.bigMap.historyMap.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.mapbox.scale.MapBoxScaleView;
import com.brimemex.dls.marble.moudle.bigMap.historyMap.customView.TimeRulerLayout;
import com.brimemex.dls.marble.moudle.bigMap.historyMap.ui.subUI.SearchMenu;
import com.brimemex.dls.marble.moudle.country.main.ui.pub.MapLayersControl;

public class TimeRulerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  public TimeRulerActivity target;

  /**
   * The five View fields hold the clickable views only so unbind can remove their listeners; they
   * are not exposed to the activity.
   */
  public View imgRefreshView;

  public View imgLocationView;

  public View imgAllScreenView;

  public View imgBackView;

  public View imgMapLayerView;

  public TimeRulerActivity_ViewBinding(final TimeRulerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source tree, so a layout missing any
    // of these views fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'onClick'");
    target.imgRefresh = Utils.castView(view, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    imgRefreshView = view;
    // The debouncing listener drops repeat clicks that arrive while an earlier click is still
    // being handled, then hands the view to onClick, which can tell the buttons apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onClick'");
    target.imgLocation = Utils.castView(view, R.id.img_location, "field 'imgLocation'", ImageView.class);
    imgLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_all_screen, "field 'imgAllScreen' and method 'onClick'");
    target.imgAllScreen = Utils.castView(view, R.id.img_all_screen, "field 'imgAllScreen'", ImageView.class);
    imgAllScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without click handling are looked up and cast in one step, and no reference is kept
    // because they have no listener to detach.
    target.timeRulerLayout = Utils.findRequiredViewAsType(source, R.id.timeRulerLayout, "field 'timeRulerLayout'", TimeRulerLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout_historymap, "field 'drawerLayout'", DrawerLayout.class);
    target.layout_bottomArea = Utils.findRequiredViewAsType(source, R.id.layout_bottomArea, "field 'layout_bottomArea'", ViewGroup.class);
    target.mapLayersControl = Utils.findRequiredViewAsType(source, R.id.mapLayersControl, "field 'mapLayersControl'", MapLayersControl.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvGartero = Utils.findRequiredViewAsType(source, R.id.tv_gartero, "field 'tvGartero'", TextView.class);
    target.searchMenu = Utils.findRequiredViewAsType(source, R.id.searchMenu, "field 'searchMenu'", SearchMenu.class);
    target.ssp = Utils.findRequiredViewAsType(source, R.id.ssp_timeruler, "field 'ssp'", SimpleSlidingPanel.class);
    target.layout_topArea = Utils.findRequiredViewAsType(source, R.id.layout_topArea, "field 'layout_topArea'", ViewGroup.class);
    target.mapBoxScaleView = Utils.findRequiredViewAsType(source, R.id.mapBoxScale, "field 'mapBoxScaleView'", MapBoxScaleView.class);
    target.vSearchMenuMock = Utils.findRequiredView(source, R.id.v_searchMenuMock, "field 'vSearchMenuMock'");
    // The map-layer button is used only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.img_mapLayer, "method 'onClick'");
    imgMapLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeRulerActivity target = this.target;
    // Reading the target before clearing it turns a second unbind into an IllegalStateException
    // instead of a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRefresh = null;
    target.imgLocation = null;
    target.imgAllScreen = null;
    target.timeRulerLayout = null;
    target.drawerLayout = null;
    target.layout_bottomArea = null;
    target.mapLayersControl = null;
    target.img_back = null;
    target.tvGartero = null;
    target.searchMenu = null;
    target.ssp = null;
    target.layout_topArea = null;
    target.mapBoxScaleView = null;
    target.vSearchMenuMock = null;

    // Removing the listeners matters because each anonymous listener holds the activity, which
    // would stay reachable from the views otherwise.
    imgRefreshView.setOnClickListener(null);
    imgRefreshView = null;
    imgLocationView.setOnClickListener(null);
    imgLocationView = null;
    imgAllScreenView.setOnClickListener(null);
    imgAllScreenView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgMapLayerView.setOnClickListener(null);
    imgMapLayerView = null;
  }
}
