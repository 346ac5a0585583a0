/*
 * Copies ten views of AllCountryListActivity from a source view into the activity's fields: the
 * app bar, headings, two recycler views, the index bar and the index labels. unbind clears them
 * again. Each view is looked up by id with an expected type, so a layout that lacks one of these
 * ids, or has a different view type there, stops the constructor at that field.
 */
package com.brimemex.dls.marble.moudle.allCountry.allCountryList.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.common.view.IndexBar;

/**
 * Kept only so that unbind knows which activity to clear; unbind sets it to null, so each binding
 * can be unbound just once.
 */
public class AllCountryListActivity_ViewBinding implements Unbinder {
  public AllCountryListActivity target;

  public AllCountryListActivity_ViewBinding(AllCountryListActivity target, View source) {
    this.target = target;

    // The label passed with each id names the field, so a failed lookup says which field had no
    // matching view. A new field needs a lookup here and a matching null assignment in unbind.
    target.appBarAllCountries = Utils.findRequiredViewAsType(source, R.id.appbar_allcountries, "field 'appBarAllCountries'", AppBarLayout.class);
    target.tvAllcountriesHotcountries = Utils.findRequiredViewAsType(source, R.id.tv_allcountries_hotcountries, "field 'tvAllcountriesHotcountries'", TextView.class);
    target.rvAllcountriesRecommendCountries = Utils.findRequiredViewAsType(source, R.id.rv_allcountries_recommendCountries, "field 'rvAllcountriesRecommendCountries'", RecyclerView.class);
    target.tvAllcountriesCountrieslist = Utils.findRequiredViewAsType(source, R.id.tv_allcountries_countrieslist, "field 'tvAllcountriesCountrieslist'", TextView.class);
    target.rvAllcountriesCountrylist = Utils.findRequiredViewAsType(source, R.id.rv_allcountries_countrylist, "field 'rvAllcountriesCountrylist'", RecyclerView.class);
    target.tvAllcountriesIndexToptitle = Utils.findRequiredViewAsType(source, R.id.tv_allcountries_index_toptitle, "field 'tvAllcountriesIndexToptitle'", TextView.class);
    target.tvAllcountriesIndexBottomtitle = Utils.findRequiredViewAsType(source, R.id.tv_allcountries_index_bottomtitle, "field 'tvAllcountriesIndexBottomtitle'", TextView.class);
    target.llAllCountriesTopgroup = Utils.findRequiredViewAsType(source, R.id.ll_allcountries_topgroup, "field 'llAllCountriesTopgroup'", LinearLayout.class);
    target.indexbarAllcountries = Utils.findRequiredViewAsType(source, R.id.indexbar_allcountries, "field 'indexbarAllcountries'", IndexBar.class);
    target.tvAllcountriesIndexname = Utils.findRequiredViewAsType(source, R.id.tv_allcountries_indexname, "field 'tvAllcountriesIndexname'", TextView.class);
  }

  @Override
  public void unbind() {
    AllCountryListActivity target = this.target;
    // The first unbind sets target to null, so any later call fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarAllCountries = null;
    target.tvAllcountriesHotcountries = null;
    target.rvAllcountriesRecommendCountries = null;
    target.tvAllcountriesCountrieslist = null;
    target.rvAllcountriesCountrylist = null;
    target.tvAllcountriesIndexToptitle = null;
    target.tvAllcountriesIndexBottomtitle = null;
    target.llAllCountriesTopgroup = null;
    target.indexbarAllcountries = null;
    target.tvAllcountriesIndexname = null;
  }
}
