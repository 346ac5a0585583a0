/*
 * Binds six views of a NodeTerritoryFragment layout to its public fields and keeps the fragment so
 * unbind can clear them again. Each lookup uses ButterKnife's findRequiredViewAsType, which throws
 * if the id is missing or the view is not of the field's class.
 */
package com.brimemex.dls.marble.moudle.bigMap.infoMap.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView;

import butterknife.internal.Utils;

/**
 * area
 */
public class NodeTerritoryFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on the first unbind; null marks that the fields were
   * already released.
   */
  private NodeTerritoryFragment target;

  public NodeTerritoryFragment_ViewBinding(NodeTerritoryFragment nodeTerritoryFragment,
      View view) {
    this.target = nodeTerritoryFragment;
    nodeTerritoryFragment.tv_territoryName = Utils.findRequiredViewAsType(view, R.id.tv_territoryName,
        "field 'tv_territoryName'", TextView.class);
    nodeTerritoryFragment.layout_viewMore =
        Utils.findRequiredViewAsType(view, R.id.layout_viewMore, "field 'layout_viewMore'", LinearLayout.class);
    nodeTerritoryFragment.tv_territoryInfo =
        Utils.findRequiredViewAsType(view, R.id.tv_territoryInfo, "field 'tv_territoryInfo'", LinkTextView.class);
    nodeTerritoryFragment.scrollview_territoryInfo = Utils.findRequiredViewAsType(view,
        R.id.scrollview_territoryInfo, "field 'scrollview_territoryInfo'", ScrollView.class);
    nodeTerritoryFragment.tv_wantEdit =
        Utils.findRequiredViewAsType(view, R.id.tv_wantEdit, "field 'tv_wantEdit'", TextView.class);
    nodeTerritoryFragment.layout_noContentTip = Utils.findRequiredViewAsType(view, R.id.layout_noContentTip,
        "field 'layout_noContentTip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NodeTerritoryFragment nodeTerritoryFragment = this.target;
    // A second call finds target null and returns at once, so unbind may be called more than once.
    if (nodeTerritoryFragment == null) {
      return;
    }
    this.target = null;

    // After this the fragment's view fields are null, so updateViews and the panel callback must
    // not run on this fragment afterwards.
    nodeTerritoryFragment.tv_territoryName = null;
    nodeTerritoryFragment.layout_viewMore = null;
    nodeTerritoryFragment.tv_territoryInfo = null;
    nodeTerritoryFragment.scrollview_territoryInfo = null;
    nodeTerritoryFragment.tv_wantEdit = null;
    nodeTerritoryFragment.layout_noContentTip = null;
  }
}
