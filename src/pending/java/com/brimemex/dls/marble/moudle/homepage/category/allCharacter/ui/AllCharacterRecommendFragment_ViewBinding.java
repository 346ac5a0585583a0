/*
 * Looks up the entrance RecyclerView of the all-characters layout in ButterKnife binding style.
 */
package com.brimemex.dls.marble.moudle.homepage.category.allCharacter.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class AllCharacterRecommendFragment_ViewBinding implements Unbinder {

  /**
   * 初始化,构造函数
   */
  public AllCharacterRecommendFragment_ViewBinding(AllCharacterRecommendFragment target, View source) {
    // Throws when no RecyclerView carries this id, naming rv_entrances in the message.
    RecyclerView rv_entrances = Utils.findRequiredViewAsType(source, R.id.rv_allCharacterEntrances, "field 'rv_entrances'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
