/*
 * Fills the test activity's five view fields from a source view and clears them again on unbind.
 * The constructor does every lookup at once, and unbind can be called only once per binding.
 */
package com.brimemex.dls.marble.moudle.territoryEvolution;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.timemap.map.helper.worldMap.WorldMapView;
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;

import butterknife.internal.Utils;

public class TerritoryEvolutionUITestActivity_ViewBinding implements Unbinder {
  public TerritoryEvolutionUITestActivity target;

  /**
   * Each lookup throws if the id is absent under source or, for the typed ones, if the view has
   * another class; the quoted text names the field in that error.
   */
  public TerritoryEvolutionUITestActivity_ViewBinding(TerritoryEvolutionUITestActivity target,
      View source) {
    this.target = target;

    target.topbar = Utils.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.tv_summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tv_summary'", SpanBehindTextLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawerLayout'", DrawerLayout.class);
    target.mainContent = Utils.findRequiredView(source, R.id.mainContent, "field 'mainContent'");
    target.mapviewTerritoryEvolution = Utils.findRequiredViewAsType(source, R.id.mapview_territory_evolution, "field 'mapviewTerritoryEvolution'", WorldMapView.class);
  }

  @Override
  public void unbind() {
    TerritoryEvolutionUITestActivity target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind fails here and does
    // not repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tv_summary = null;
    target.drawerLayout = null;
    target.mainContent = null;
    target.mapviewTerritoryEvolution = null;
  }
}
