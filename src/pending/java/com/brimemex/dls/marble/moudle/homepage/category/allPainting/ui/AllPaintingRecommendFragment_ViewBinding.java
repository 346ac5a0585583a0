/*
 * Connects AllPaintingRecommendFragment to its layout. The constructor looks up the required
 * entrance RecyclerView in the source view and assigns it to the fragment's field, and unbind
 * clears that field again.
 */
package com.brimemex.dls.marble.moudle.homepage.category.allPainting.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class AllPaintingRecommendFragment_ViewBinding implements Unbinder {
  private AllPaintingRecommendFragment target;

  public AllPaintingRecommendFragment_ViewBinding(AllPaintingRecommendFragment target,
      View source) {
    this.target = target;

    target.rv_entrances = Utils.findRequiredViewAsType(source, R.id.rv_allPaintingEntrances, "field 'rv_entrances'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllPaintingRecommendFragment target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_entrances = null;
  }
}
