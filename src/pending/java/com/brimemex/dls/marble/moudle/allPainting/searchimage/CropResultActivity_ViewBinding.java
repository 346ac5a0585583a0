/*
 * Binds CropResultActivity's toolbar, crop view and loading overlay from a root view in the
 * constructor and nulls them in unbind. No listeners are attached, and a second unbind call
 * throws.
 */
package com.brimemex.dls.marble.moudle.allPainting.searchimage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.uCrop.view.UCropView;

public class CropResultActivity_ViewBinding implements Unbinder {
  public CropResultActivity target;

  public CropResultActivity_ViewBinding(CropResultActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.uCropView = Utils.findRequiredViewAsType(source, R.id.ucrop, "field 'uCropView'", UCropView.class);
    // The view at pb_loading_layout must be a RelativeLayout, or the lookup throws with this
    // field's name.
    target.pbLoadingLayout = Utils.findRequiredViewAsType(source, R.id.pb_loading_layout, "field 'pbLoadingLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CropResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.uCropView = null;
    target.pbLoadingLayout = null;
  }
}
