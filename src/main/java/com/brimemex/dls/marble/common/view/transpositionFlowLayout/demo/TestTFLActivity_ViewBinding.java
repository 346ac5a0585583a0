/*
 * Assigns the activity's flow layout field from the view tree and clears it again on unbind. The
 * constructor looks up the required view by id, and unbind nulls both that field and the target
 * reference.
 */
package com.brimemex.dls.marble.common.view.transpositionFlowLayout.demo;

import android.view.View;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.view.transpositionFlowLayout.TranspositionFlowLayout;

import butterknife.internal.Utils;

public class TestTFLActivity_ViewBinding implements Unbinder {
  public TestTFLActivity target;

  public TestTFLActivity_ViewBinding(TestTFLActivity target, View source) {
    this.target = target;

    target.tfl_test = Utils.findRequiredViewAsType(source, R.id.tfl_test, "field 'tfl_test'", TranspositionFlowLayout.class);
  }

  @Override
  public void unbind() {
    TestTFLActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tfl_test = null;
  }
}
