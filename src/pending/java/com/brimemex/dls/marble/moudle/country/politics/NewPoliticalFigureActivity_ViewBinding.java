/*
 * A Butter Knife binder that finds the required functionboard FrameLayout in the source view and
 * assigns it to the activity's field, which holds the filter panel. unbind sets that field to null
 * and releases the target.
 */
package com.brimemex.dls.marble.moudle.country.politics;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class NewPoliticalFigureActivity_ViewBinding implements Unbinder {
  private NewPoliticalFigureActivity target;

  @UiThread
  public NewPoliticalFigureActivity_ViewBinding(NewPoliticalFigureActivity target, View source) {
    this.target = target;

    target.timemap_basecontent_fl_functionboard = Utils.findRequiredViewAsType(source, R.id.timemap_basecontent_fl_functionboard, "field 'timemap_basecontent_fl_functionboard'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPoliticalFigureActivity target = this.target;
    // Because target is cleared on the first call, a repeated unbind throws instead of clearing
    // the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timemap_basecontent_fl_functionboard = null;
  }
}
