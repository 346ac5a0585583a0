/*
 * Binds the three RecyclerViews of CategoryActivity from its view tree and sets them back to null
 * on unbind.
 */
package com.brimemex.dls.marble.moudle.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;

import butterknife.internal.Utils;

public class CategoryActivity_ViewBinding implements Unbinder {
  public CategoryActivity target;

  public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails on a missing id or a wrong view type, so a layout without these
    // ids stops here rather than at first use.
    target.rv_category_h1 = Utils.findRequiredViewAsType(source, R.id.rv_category_h1, "field 'rv_category_h1'", RecyclerView.class);
    target.rv_category_h2 = Utils.findRequiredViewAsType(source, R.id.rv_category_h2, "field 'rv_category_h2'", RecyclerView.class);
    target.rv_category_h3 = Utils.findRequiredViewAsType(source, R.id.rv_category_h3, "field 'rv_category_h3'", RecyclerView.class);
  }

  @Override
  public void unbind() {
      CategoryActivity target = this.target;
      // A second unbind is rejected because the first one already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.rv_category_h1 = null;
      target.rv_category_h2 = null;
      target.rv_category_h3 = null;
  }
}
