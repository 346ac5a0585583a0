/*
 * Binds FigureListFragment's refresh layout and list by id, failing if either is missing, and
 * nulls both on unbind. Unlike the other bindings in this package, a second unbind returns quietly
 * instead of throwing.
 */
package com.brimemex.dls.marble.moudle.country.politics.figure;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;

import butterknife.internal.Utils;

public class FigureListFragment_ViewBinding implements Unbinder {
  private FigureListFragment target;

  public FigureListFragment_ViewBinding(FigureListFragment figureListFragment, View view) {
    this.target = figureListFragment;
    figureListFragment.srl_fragment_figurelist = Utils.findRequiredViewAsType(view, R.id.srl_fragment_figurelist, "field 'srl_fragment_figurelist'", SimpleRefreshLayout.class);
    figureListFragment.recyclerview_fragment_figurelist = Utils.findRequiredViewAsType(view, R.id.recyclerview_fragment_figurelist, "field 'recyclerview_fragment_figurelist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FigureListFragment target = this.target;
    // Already cleared, so it returns without touching the fragment.
    if (target == null) return;
    this.target = null;
    target.srl_fragment_figurelist = null;
    target.recyclerview_fragment_figurelist = null;
  }
}
