/*
 * Deprecated, empty fragment type that combines the base fragment class with the search-result
 * view contract.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.ui;

import com.brimemex.dls.marble.common.base.BaseFragment;
import app.core.lib.main.module.search.result.overview.contract.SearchResultView;

@Deprecated
public class SearchResultFragment extends BaseFragment implements SearchResultView {


}
