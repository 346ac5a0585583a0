package com.brimemex.dls.marble.moudle.country.politics.figure;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;

import butterknife.internal.Utils;

/**
 * Binding for ItemDetailsFragment, which declares no bound fields.
 */
public class ItemDetailsFragment_ViewBinding implements Unbinder {
  public ItemDetailsFragment_ViewBinding(ItemDetailsFragment itemDetailsFragment, View view) {
    TextView txt_itemdetails_title = Utils.findRequiredViewAsType(view, R.id.txt_itemdetails_title, "field 'txt_itemdetails_title'", TextView.class);
    throw null;
  }
}
