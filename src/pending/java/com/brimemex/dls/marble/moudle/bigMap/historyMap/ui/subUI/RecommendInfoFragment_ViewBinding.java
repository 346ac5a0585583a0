/*
 * Looks up a required scroll view in the fragment's view tree, failing at bind time if it is
 * absent.
 */
package com.brimemex.dls.marble.moudle.bigMap.historyMap.ui.subUI;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class RecommendInfoFragment_ViewBinding implements Unbinder {
  public RecommendInfoFragment_ViewBinding(RecommendInfoFragment fragment, View view) {
    // The found view is held only in a local variable, so nothing is stored and unbind has nothing
    // to release.
    ScrollView scrollview = Utils.findRequiredViewAsType(view, R.id.scrollview_recommend_info, "field 'scrollview_recommend_info'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
