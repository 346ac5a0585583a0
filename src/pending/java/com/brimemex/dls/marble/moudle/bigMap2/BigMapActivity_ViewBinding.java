/*
 * Wires the views of a BigMapActivity layout to its fields and routes clicks on three of them to
 * the activity's onViewClicked. Each clickable view is also kept in a field of this binding so
 * unbind can remove its listener; img_func gets no activity field and is reachable only through
 * imgFuncView. Clicks go through DebouncingOnClickListener, which drops a click that follows
 * another too closely. unbind clears the activity's fields, then detaches the three listeners, so
 * the constructor must have completed and unbind must not run twice.
 */
package com.brimemex.dls.marble.moudle.bigMap2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.mapbox.scale.MapBoxScaleView;
import com.brimemex.dls.marble.other.viewgroup.SearchSnapLayout;

public class BigMapActivity_ViewBinding implements Unbinder {
  public BigMapActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; imgCloseView and imgFuncView
   * serve img_close and img_func the same way.
   */
  public View searchSnapLayoutView;

  public View imgCloseView;

  public View imgFuncView;

  @UiThread
  public BigMapActivity_ViewBinding(final BigMapActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", ViewGroup.class);
    // The description names both the field and the handler, so the error for a missing view covers
    // both uses.
    view = Utils.findRequiredView(source, R.id.searchSnapLayout, "field 'searchSnapLayout' and method 'onViewClicked'");
    // castView checks that the found view is a SearchSnapLayout before storing it; the untyped
    // view is still used below for the listener.
    target.searchSnapLayout = Utils.castView(view, R.id.searchSnapLayout, "field 'searchSnapLayout'", SearchSnapLayout.class);
    searchSnapLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same handler and pass the clicked view, which is what
        // onViewClicked has to tell the sources apart.
        target.onViewClicked(v);
      }
    });
    target.timeRulerView = Utils.findRequiredViewAsType(source, R.id.timeRulerView, "field 'timeRulerView'", TimeRulerView2.class);
    target.dynastyRuler = Utils.findRequiredViewAsType(source, R.id.periodRuler, "field 'dynastyRuler'", DynastyRulerView.class);
    target.mapBoxScale = Utils.findRequiredViewAsType(source, R.id.mapBoxScale, "field 'mapBoxScale'", MapBoxScaleView.class);
    target.tv_noMapTip = Utils.findRequiredViewAsType(source, R.id.tv_noMapTip, "field 'tv_noMapTip'", TextView.class);
    target.ssp = Utils.findRequiredViewAsType(source, R.id.ssp_bigmap, "field 'ssp'", SimpleSlidingPanel.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onViewClicked'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.buttonGroup_territoyInfo = Utils.findRequiredViewAsType(source, R.id.buttonGroup_territoyInfo, "field 'buttonGroup_territoyInfo'", ButtonGroup.class);
    target.buttonGroup_recommend = Utils.findRequiredViewAsType(source, R.id.buttonGroup_recommend, "field 'buttonGroup_recommend'", ButtonGroup.class);
    // Looked up only for its click handler; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.img_func, "method 'onViewClicked'");
    imgFuncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.searchSnapLayout = null;
    target.timeRulerView = null;
    target.dynastyRuler = null;
    target.mapBoxScale = null;
    target.tv_noMapTip = null;
    target.ssp = null;
    target.img_close = null;
    target.buttonGroup_territoyInfo = null;
    target.buttonGroup_recommend = null;

    // Listeners are removed after the fields are cleared; each stored View must still be non-null
    // here, which holds after a full constructor run.
    searchSnapLayoutView.setOnClickListener(null);
    searchSnapLayoutView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgFuncView.setOnClickListener(null);
    imgFuncView = null;
  }
}
