/*
 * At construction it looks up the details title TextView by id, so a layout without it fails to
 * bind. The view is held only in a local and no fragment field is set. unbind clears only the
 * target and throws on a second call.
 */
package com.brimemex.dls.marble.moudle.country.politics.figure;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;

import butterknife.internal.Utils;

public class ItemDetailsFragment_ViewBinding implements Unbinder {
  private ItemDetailsFragment target;

  public ItemDetailsFragment_ViewBinding(ItemDetailsFragment itemDetailsFragment, View view) {
    this.target = itemDetailsFragment;
    TextView txt_itemdetails_title = Utils.findRequiredViewAsType(view, R.id.txt_itemdetails_title, "field 'txt_itemdetails_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
