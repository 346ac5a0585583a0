/*
 * Looks up the entrance RecyclerView of the all-countries fragment layout in ButterKnife binding
 * style.
 */
package com.brimemex.dls.marble.moudle.homepage.category.allCountry.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class AllCountryRecommendFragment_ViewBinding implements Unbinder {

  /**
   * 初始化,构造函数
   */
  public AllCountryRecommendFragment_ViewBinding(AllCountryRecommendFragment target, View source) {
    // Uses the same entrance id as AllCountryActivity and throws if the view is absent, naming
    // rv_entrances.
    RecyclerView rv_entrances = Utils.findRequiredViewAsType(source, R.id.rv_allCountryEntrances, "field 'rv_entrances'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
