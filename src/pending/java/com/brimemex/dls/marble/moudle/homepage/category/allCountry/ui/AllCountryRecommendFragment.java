package com.brimemex.dls.marble.moudle.homepage.category.allCountry.ui;

import app.main.android.marble.module.home.category.country.contract.AllCountryRecommendView;
import app.main.android.marble.module.list.BaseListFragment;

/**
 * Declares no members of its own, so all behavior comes from BaseListFragment.
 */
public class AllCountryRecommendFragment extends BaseListFragment implements AllCountryRecommendView {
}
