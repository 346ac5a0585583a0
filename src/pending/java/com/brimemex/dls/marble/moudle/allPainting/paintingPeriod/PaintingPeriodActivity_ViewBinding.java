/*
 * Binds PaintingPeriodActivity's column-title container, full scroll view and LocLayout from a
 * root view in the constructor, and nulls those fields in unbind. A second unbind call throws.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingPeriod;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.FullScrollView;
import com.brimemex.dls.marble.common.view.locLayout.LocLayout;

public class PaintingPeriodActivity_ViewBinding implements Unbinder {
  public com.brimemex.dls.marble.moudle.allPainting.paintingPeriod.PaintingPeriodActivity target;

  public PaintingPeriodActivity_ViewBinding(
      PaintingPeriodActivity target, View source) {
    this.target = target;

    // The ViewGroup field accepts any layout type at that id. fullScrollView and locLayout must be
    // those custom view classes or their subclasses.
    target.layout_painitingPeriodColTitle = Utils.findRequiredViewAsType(source, R.id.layout_painitingPeriodColTitle, "field 'layout_painitingPeriodColTitle'", ViewGroup.class);
    target.fullScrollView = Utils.findRequiredViewAsType(source, R.id.fullScrollView, "field 'fullScrollView'", FullScrollView.class);
    target.locLayout = Utils.findRequiredViewAsType(source, R.id.locLayout, "field 'locLayout'", LocLayout.class);
  }

  @Override
  public void unbind() {
    com.brimemex.dls.marble.moudle.allPainting.paintingPeriod.PaintingPeriodActivity target = this.target;
    // A null target means unbind already ran, so this check stops a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_painitingPeriodColTitle = null;
    target.fullScrollView = null;
    target.locLayout = null;
  }
}
