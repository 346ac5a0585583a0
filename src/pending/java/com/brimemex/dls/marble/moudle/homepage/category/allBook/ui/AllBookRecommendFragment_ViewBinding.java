/*
 * Looks up the app bar of the all-books recommendation layout in ButterKnife binding style.
 */
package com.brimemex.dls.marble.moudle.homepage.category.allBook.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;

public class AllBookRecommendFragment_ViewBinding implements Unbinder {

  /**
   * 初始化,构造函数
   */
  public AllBookRecommendFragment_ViewBinding(AllBookRecommendFragment target, View source) {
    // Throws when the view is missing or has another type, naming appBarLayout in the message.
    AppBarLayout appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout_allBookRecommend, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
