/*
 * Connects AllCategoryFragment's views to its layout. The constructor finds the cancel icon and
 * the grid by id, failing if either is missing, and routes debounced clicks on the icon to
 * onViewClicked. unbind clears those fields and the click listener, and may run only once per
 * binding.
 */
package com.brimemex.dls.marble.moudle.allFuture.template;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class AllCategoryFragment_ViewBinding implements Unbinder {
  public AllCategoryFragment target;

  public View iconCancelView;

  public AllCategoryFragment_ViewBinding(final AllCategoryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon_cancel, "field 'iconCancel' and method 'onViewClicked'");
    target.iconCancel = Utils.castView(view, R.id.icon_cancel, "field 'iconCancel'", ImageView.class);
    iconCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllCategoryFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconCancel = null;
    target.rvData = null;

    // The listener is removed through this binding's own reference, since the fragment's field was
    // nulled above.
    iconCancelView.setOnClickListener(null);
    iconCancelView = null;
  }
}
