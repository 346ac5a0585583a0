/*
 * Binds the single recommendation list of SearchRecommendFragment by id from the source view,
 * throwing if it is missing or not a RecyclerView.
 */
package com.brimemex.dls.marble.moudle.drareTec.abpath.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;

import butterknife.internal.Utils;

public class SearchRecommendFragment_ViewBinding implements Unbinder {
  private SearchRecommendFragment target;

  public SearchRecommendFragment_ViewBinding(SearchRecommendFragment target, View source) {
    this.target = target;
    target.rvSearchRecommend = Utils.findRequiredViewAsType(source, R.id.rv_search_recommend, "field 'rvSearchRecommend'", RecyclerView.class);
  }

  /**
   * Clears the bound view and can be called more than once.
   */
  @Override
  public void unbind() {
    // The target is read and cleared first, so a second call returns without touching the field
    // again.
    SearchRecommendFragment target = this.target;
    if (target == null) return;
    this.target = null;
    target.rvSearchRecommend = null;
  }
}
