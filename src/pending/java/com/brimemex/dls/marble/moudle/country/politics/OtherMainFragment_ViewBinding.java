/*
 * A Butter Knife binder that looks up the required entrance RecyclerView, ScrollView and
 * empty-summary LinearLayout in the source view and assigns them to the fragment's fields. unbind
 * sets all three fields back to null and drops the target.
 */
package com.brimemex.dls.marble.moudle.country.politics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class OtherMainFragment_ViewBinding implements Unbinder {
  private OtherMainFragment target;

  @UiThread
  public OtherMainFragment_ViewBinding(OtherMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // has another type, so the fragment never receives a view of the wrong type.
    target.rv_entrances = Utils.findRequiredViewAsType(source, R.id.rv_country_other_entrances, "field 'rv_entrances'", RecyclerView.class);
    target.scrollview_country_other_main = Utils.findRequiredViewAsType(source, R.id.scrollview_country_other_main, "field 'scrollview_country_other_main'", ScrollView.class);
    target.layout_summary_empty_edit = Utils.findRequiredViewAsType(source, R.id.layout_summary_empty_edit, "field 'layout_summary_empty_edit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherMainFragment target = this.target;
    // Clearing target on the first call makes any repeated unbind throw rather than clear the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_entrances = null;
    target.scrollview_country_other_main = null;
    target.layout_summary_empty_edit = null;
  }
}
