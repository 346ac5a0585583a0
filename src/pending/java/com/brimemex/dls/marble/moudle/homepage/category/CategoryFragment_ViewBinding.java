/*
 * Binds the category page's tab strip from the inflated view, in the form ButterKnife generates.
 */
package com.brimemex.dls.marble.moudle.homepage.category;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;

public class CategoryFragment_ViewBinding implements Unbinder {

  /**
   * 初始化,构造函数
   */
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    // Throws if the layout lacks a view with this id or it is not an XTabLayout; the quoted text
    // names the field in that error.
    XTabLayout tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_homePage_category, "field 'tabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
  }
}
