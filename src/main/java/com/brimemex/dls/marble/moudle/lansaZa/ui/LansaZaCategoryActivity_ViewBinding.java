/*
 * Butter Knife binding: the constructor looks up each id under source and assigns the view to the
 * activity. The stored target is the only state, and unbind clears it first so that a repeat call
 * hits the guard.
 */
package com.brimemex.dls.marble.moudle.lansaZa.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;

import butterknife.internal.Utils;

/**
 * Fills the two RecyclerView fields of LansaZaCategoryActivity. unbind() nulls them and
 * throws if called a second time.
 */
public class LansaZaCategoryActivity_ViewBinding implements Unbinder {
  public LansaZaCategoryActivity target;

  public LansaZaCategoryActivity_ViewBinding(LansaZaCategoryActivity target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the id is missing or the view has
    // another type.
    target.rv_category_h1 = Utils.findRequiredViewAsType(source, R.id.rv_category_h1, "field 'rv_category_h1'", RecyclerView.class);
    target.rv_category_h2 = Utils.findRequiredViewAsType(source, R.id.rv_category_h2, "field 'rv_category_h2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LansaZaCategoryActivity target = this.target;
    // A null target marks a binding that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_category_h1 = null;
    target.rv_category_h2 = null;
  }
}
