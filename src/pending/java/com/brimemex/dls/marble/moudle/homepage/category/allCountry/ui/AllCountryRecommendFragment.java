package com.brimemex.dls.marble.moudle.homepage.category.allCountry.ui;

import app.main.android.marble.module.home.category.country.contract.AllCountryRecommendView;
import com.brimemex.dls.marble.moudle.allFuture.template.base.BaseListFragment;

/**
 * List fragment for the all-countries recommendations, built on BaseListFragment with the
 * AllCountryRecommendView contract.
 */
public class AllCountryRecommendFragment extends BaseListFragment implements AllCountryRecommendView {
}
