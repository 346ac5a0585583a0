/*
 * Binds five views of PathFragment by id from the source view into its public fields, in the
 * Butter Knife binder style. Each lookup throws if the id is missing or the view is not of the
 * expected class, so the constructor either fills all five fields or fails.
 */
package com.brimemex.dls.marble.moudle.drareTec.abpath.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;

import butterknife.internal.Utils;

public class PathFragment_ViewBinding implements Unbinder {
  private PathFragment target;

  public PathFragment_ViewBinding(PathFragment target, View source) {
    this.target = target;

    target.tvPathLength = Utils.findRequiredViewAsType(source, R.id.tv_path_length, "field 'tvPathLength'", TextView.class);
    target.rvPath = Utils.findRequiredViewAsType(source, R.id.rv_path, "field 'rvPath'", RecyclerView.class);
    target.tvBlankEdit = Utils.findRequiredViewAsType(source, R.id.tv_blank_edit, "field 'tvBlankEdit'", TextView.class);
    target.llBlankEdit = Utils.findRequiredViewAsType(source, R.id.ll_blank_edit, "field 'llBlankEdit'", LinearLayout.class);
    target.llPathLen = Utils.findRequiredViewAsType(source, R.id.ll_path_len, "field 'llPathLen'", LinearLayout.class);
  }

  /**
   * Clears the bound fields so they release their views, and a repeated call does not throw.
   */
  @Override
  public void unbind() {
    PathFragment target = this.target;
    if (target == null) return;
    // The reference is cleared before the fields, so a repeated call sees null and returns at
    // once.
    this.target = null;

    target.tvPathLength = null;
    target.rvPath = null;
    target.tvBlankEdit = null;
    target.llBlankEdit = null;
    target.llPathLen = null;
  }
}
