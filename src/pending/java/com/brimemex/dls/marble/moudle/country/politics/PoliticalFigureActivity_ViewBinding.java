/*
 * Binds PoliticalFigureActivity's single function-board FrameLayout by id and clears it on unbind.
 * Because target is nulled on the first unbind, a second call throws.
 */
package com.brimemex.dls.marble.moudle.country.politics;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;

import butterknife.internal.Utils;

public class PoliticalFigureActivity_ViewBinding implements Unbinder {
  /**
   * Public, unlike the private targets of the other bindings; it becomes null after unbind.
   */
  public PoliticalFigureActivity target;

  public PoliticalFigureActivity_ViewBinding(PoliticalFigureActivity target, View source) {
    this.target = target;

    target.timemap_basecontent_fl_functionboard = Utils.findRequiredViewAsType(source, R.id.timemap_basecontent_fl_functionboard, "field 'timemap_basecontent_fl_functionboard'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PoliticalFigureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timemap_basecontent_fl_functionboard = null;
  }
}
