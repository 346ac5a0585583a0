/*
 * Looks up CityListFragment's city list and index view in the inflated layout and assigns them to
 * its fields, throwing if either id is missing or has another type. unbind clears both fields and
 * throws if it is called a second time. No click listeners are bound here.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.SimpleIndexRecyclerView;

public class CityListFragment_ViewBinding implements Unbinder {
  private CityListFragment target;

  public CityListFragment_ViewBinding(CityListFragment target, View source) {
    this.target = target;

    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'indexView'", SimpleIndexRecyclerView.class);
  }

  @Override
  public void unbind() {
    CityListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCity = null;
    target.indexView = null;
  }
}
