/*
 * Binds NationCodeActivity's list, floating group header with its two titles, index bar and index
 * popup text from a root view, assigning the @BindView fields. unbind nulls all six fields and the
 * stored target, and a second call throws.
 */
package com.brimemex.dls.marble.moudle.auth.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.IndexBar;

public class NationCodeActivity_ViewBinding implements Unbinder {
  public NationCodeActivity target;

  public NationCodeActivity_ViewBinding(NationCodeActivity target, View source) {
    this.target = target;

    // Every id must exist in the content layout with the matching type, or the constructor throws
    // with the field name in the message.
    target.rv_nationCode = Utils.findRequiredViewAsType(source, R.id.rv_nationCode, "field 'rv_nationCode'", RecyclerView.class);
    target.ll_nationCode_topgroup = Utils.findRequiredViewAsType(source, R.id.ll_nationCode_topgroup, "field 'll_nationCode_topgroup'", LinearLayout.class);
    target.txt_nationCode_toptitle = Utils.findRequiredViewAsType(source, R.id.txt_nationCode_toptitle, "field 'txt_nationCode_toptitle'", TextView.class);
    target.txt_nationCode_bottomtitle = Utils.findRequiredViewAsType(source, R.id.txt_nationCode_bottomtitle, "field 'txt_nationCode_bottomtitle'", TextView.class);
    target.indexbar_nationCode = Utils.findRequiredViewAsType(source, R.id.indexbar_nationCode, "field 'indexbar_nationCode'", IndexBar.class);
    target.txt_nationCode_index = Utils.findRequiredViewAsType(source, R.id.txt_nationCode_index, "field 'txt_nationCode_index'", TextView.class);
  }

  @Override
  public void unbind() {
    NationCodeActivity target = this.target;
    // Throws on a second call because this.target is nulled right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_nationCode = null;
    target.ll_nationCode_topgroup = null;
    target.txt_nationCode_toptitle = null;
    target.txt_nationCode_bottomtitle = null;
    target.indexbar_nationCode = null;
    target.txt_nationCode_index = null;
  }
}
