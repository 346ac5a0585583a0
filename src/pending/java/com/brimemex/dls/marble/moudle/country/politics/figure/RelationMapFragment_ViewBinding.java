/*
 * Fills RelationMapFragment's refresh layout, list and empty view by id, failing if any of them is
 * missing. It keeps no reference to the fragment, so unbind has nothing to clear and the fields
 * stay set.
 */
package com.brimemex.dls.marble.moudle.country.politics.figure;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;

import butterknife.internal.Utils;

public class RelationMapFragment_ViewBinding implements Unbinder {
  public RelationMapFragment_ViewBinding(RelationMapFragment relationMapFragment, View view) {
    relationMapFragment.srl_fragment_relationmap = Utils.findRequiredViewAsType(view, R.id.srl_fragment_relationmap, "field 'srl_fragment_relationmap'", SimpleRefreshLayout.class);
    relationMapFragment.recyclerview_fragment_relationmap = Utils.findRequiredViewAsType(view, R.id.recyclerview_fragment_relationmap, "field 'recyclerview_fragment_relationmap'", RecyclerView.class);
    // Bound as a plain View, so a view of any type with this id works.
    relationMapFragment.relationmap_empty = Utils.findRequiredView(view, R.id.relationmap_empty, "field 'relationmap_empty'");
  }

  @Override
  public void unbind() {
  }
}
