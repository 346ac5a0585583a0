/*
 * Binds four views of a BigMapSearchActivity layout to its fields and clears them in unbind. No
 * listeners are attached. Each lookup fails with an exception naming the field when the view is
 * missing or of another type.
 */
package com.brimemex.dls.marble.moudle.bigMap2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.other.viewgroup.SearchLayout;

public class BigMapSearchActivity_ViewBinding implements Unbinder {
  public BigMapSearchActivity target;

  @UiThread
  public BigMapSearchActivity_ViewBinding(BigMapSearchActivity target, View source) {
    this.target = target;

    target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", SearchLayout.class);
    target.tv_yearSugTip = Utils.findRequiredViewAsType(source, R.id.tv_yearSugTip, "field 'tv_yearSugTip'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.layout_hotwords = Utils.findRequiredViewAsType(source, R.id.layout_hotwords, "field 'layout_hotwords'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigMapSearchActivity target = this.target;
    // The first unbind set target to null, so reusing the binding throws here rather than nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_search = null;
    target.tv_yearSugTip = null;
    target.tagFlowLayout = null;
    target.layout_hotwords = null;
  }
}
