/*
 * Binds EditPerformanceDetailActivity's topbar and editorPanel fields to views found under source,
 * and clears them again in unbind. Utils.findRequiredViewAsType raises an error naming the quoted
 * field if a view is missing or has a different type.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.activity;

import android.view.View;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.RichText.RichTextEditorPanel;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

import butterknife.internal.Utils;

public class EditPerformanceDetailActivity_ViewBinding implements Unbinder {
  public EditPerformanceDetailActivity target;

  public EditPerformanceDetailActivity_ViewBinding(EditPerformanceDetailActivity target,
      View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopbarLayout.class);
    target.editorPanel = Utils.findRequiredViewAsType(source, R.id.editor_panel, "field 'editorPanel'", RichTextEditorPanel.class);
  }

  @Override
  public void unbind() {
    EditPerformanceDetailActivity target = this.target;
    // Only the first unbind succeeds, because target is nulled before the fields are cleared. The
    // activity is no longer held by the binding even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.editorPanel = null;
  }
}
