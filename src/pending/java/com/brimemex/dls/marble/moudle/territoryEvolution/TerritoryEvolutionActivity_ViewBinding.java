/*
 * Binds the territory evolution activity's views from a source view and gives five of them click
 * handlers that all call the activity's single onClick, which has to tell them apart by the
 * clicked view. Three of the clickable views are also stored in activity fields; the close and
 * function views exist only as click targets held by this binding. unbind clears the activity's
 * fields, detaches every listener through the views kept here and can run once.
 */
package com.brimemex.dls.marble.moudle.territoryEvolution;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.GradientProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TerritoryEvolutionActivity_ViewBinding implements Unbinder {
  public TerritoryEvolutionActivity target;

  /**
   * Every view that got a click listener is kept in one of these five fields, so unbind can detach
   * the listeners, including those on views the activity does not store.
   */
  public View imgPlayView;

  public View imgEventListView;

  public View tvDetailView;

  public View imgCloseView;

  public View imgFuncView;

  public TerritoryEvolutionActivity_ViewBinding(TerritoryEvolutionActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawerLayout'", DrawerLayout.class);
    target.mainContent = Utils.findRequiredView(source, R.id.mainContent, "field 'mainContent'");
    View view;
    // Each clickable view is found once as a plain View and then cast, so one instance serves as
    // the activity field, the kept reference and the listener's owner; the cast throws if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'img_play' and method 'onClick'");
    target.img_play = Utils.castView(view, R.id.img_play, "field 'img_play'", ImageView.class);
    imgPlayView = view;
    // ButterKnife's debouncing listener ignores clicks that follow a handled click until the main
    // thread re-enables clicking; that flag is shared by every such listener, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target here is the captured constructor parameter, so it stays set after unbind nulls
        // the field; only removing the listener stops clicks from reaching the activity.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_event_list, "field 'img_event_list' and method 'onClick'");
    target.img_event_list = Utils.castView(view, R.id.img_event_list, "field 'img_event_list'", ImageView.class);
    imgEventListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // EventListView is resolved from this package, so it needs no import.
    target.eventListView = Utils.findRequiredViewAsType(source, R.id.eventListView, "field 'eventListView'", EventListView.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", LinearLayout.class);
    target.tvEventYear = Utils.findRequiredViewAsType(source, R.id.tv_event_year, "field 'tvEventYear'", TextView.class);
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tvEventTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GradientProgressBar.class);
    target.tvEventIndex = Utils.findRequiredViewAsType(source, R.id.tv_event_index, "field 'tvEventIndex'", TextView.class);
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rv_events, "field 'rvEvents'", RecyclerView.class);
    // The close and function views have no activity field, so the message names only the method,
    // and this binding's references are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_func, "method 'onClick'");
    imgFuncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TerritoryEvolutionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.drawerLayout = null;
    target.mainContent = null;
    target.img_play = null;
    target.img_event_list = null;
    target.eventListView = null;
    target.bottomContainer = null;
    target.tvEventYear = null;
    target.tvEventTitle = null;
    target.tvDetail = null;
    target.progressBar = null;
    target.tvEventIndex = null;
    target.rvEvents = null;

    // Detaching the listeners lets these views drop their hold on the binding and, through the
    // captured target, on the activity.
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    imgEventListView.setOnClickListener(null);
    imgEventListView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgFuncView.setOnClickListener(null);
    imgFuncView = null;
  }
}
