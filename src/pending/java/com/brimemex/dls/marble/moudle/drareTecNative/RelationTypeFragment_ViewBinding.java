/*
 * Finds the three views named by the fragment's @BindView fields in the source view and assigns
 * them; findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.brimemex.dls.marble.moudle.drareTecNative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class RelationTypeFragment_ViewBinding implements Unbinder {
  public RelationTypeFragment_ViewBinding(RelationTypeFragment target, View source) {
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_draretec_member, "field 'rv'", RecyclerView.class);
    target.tvBlankEdit = Utils.findRequiredViewAsType(source, R.id.tv_blank_edit, "field 'tvBlankEdit'", TextView.class);
    target.llBlankEdit = Utils.findRequiredViewAsType(source, R.id.ll_blank_edit, "field 'llBlankEdit'", LinearLayout.class);
  }

  /**
   * Leaves the bound fields set after unbinding.
   */
  @Override
  public void unbind() {
  }
}
