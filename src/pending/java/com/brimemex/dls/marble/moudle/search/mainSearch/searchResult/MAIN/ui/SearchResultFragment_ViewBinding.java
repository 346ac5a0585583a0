/*
 * Binding for the search-result fragment that looks up its tab layout by id, while unbind has
 * nothing to clear.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.ui;

import android.view.View;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;

import butterknife.internal.Utils;

public class SearchResultFragment_ViewBinding implements Unbinder {

    public SearchResultFragment_ViewBinding(SearchResultFragment searchResultFragment, View view) {
        // Throws if the tabLayout id is absent or is not an XTabLayout.
        XTabLayout tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    }

    @Override
    public void unbind() {
    }
}
