/*
 * Connects PaintingMapActivity's view fields to views found under a given root view, and clears
 * them again. The constructor looks up six required ids and assigns each view to its field on the
 * activity. unbind nulls the same fields and the stored target, and it can succeed only once per
 * binding.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingMap.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.mapbox.scale.MapBoxScaleView;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

public class PaintingMapActivity_ViewBinding implements Unbinder {
  public com.brimemex.dls.marble.moudle.allPainting.paintingMap.ui.PaintingMapActivity target;

  /**
   * Each lookup throws an exception naming the field if the id is missing under source or the view
   * is not the requested class, so the activity's layout must contain all six views.
   */
  public PaintingMapActivity_ViewBinding(
      PaintingMapActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopbarLayout.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", FrameLayout.class);
    target.sspPaintingMap = Utils.findRequiredViewAsType(source, R.id.ssp_paintingMap, "field 'sspPaintingMap'", SimpleSlidingPanel.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.mapProgressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mapProgressBar'", ProgressBar.class);
    target.mapBoxScaleView = Utils.findRequiredViewAsType(source, R.id.mapBoxScale, "field 'mapBoxScaleView'", MapBoxScaleView.class);
  }

  @Override
  public void unbind() {
    com.brimemex.dls.marble.moudle.allPainting.paintingMap.ui.PaintingMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means a second unbind call fails the check above
    // instead of clearing twice.
    this.target = null;

    target.topbar = null;
    target.topBack = null;
    target.sspPaintingMap = null;
    target.imgBack = null;
    target.mapProgressBar = null;
    target.mapBoxScaleView = null;
  }
}
