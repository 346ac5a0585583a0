/*
 * Binds RelatedArticleActivity's article RecyclerView and refresh layout from a root view in the
 * constructor and clears both in unbind. A repeated unbind throws.
 */
package com.brimemex.dls.marble.moudle.article.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;

public class RelatedArticleActivity_ViewBinding implements Unbinder {
  public com.brimemex.dls.marble.moudle.article.ui.RelatedArticleActivity target;

  public RelatedArticleActivity_ViewBinding(
      RelatedArticleActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when the id is missing or the
    // view has the wrong type.
    target.rv_articleList = Utils.findRequiredViewAsType(source, R.id.rv_articleList, "field 'rv_articleList'", RecyclerView.class);
    target.simpleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.simpleRefreshLayout, "field 'simpleRefreshLayout'", SimpleRefreshLayout.class);
  }

  @Override
  public void unbind() {
    com.brimemex.dls.marble.moudle.article.ui.RelatedArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_articleList = null;
    target.simpleRefreshLayout = null;
  }
}
