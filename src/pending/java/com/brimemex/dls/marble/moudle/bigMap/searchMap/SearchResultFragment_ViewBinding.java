/*
 * Fills SearchResultFragment's no-content image, both refresh layouts and both lists by looking up
 * each id in the given root view. A missing id makes the required lookup throw, and no click
 * listeners are attached.
 */
package com.brimemex.dls.marble.moudle.bigMap.searchMap;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;

public class SearchResultFragment_ViewBinding implements Unbinder {
    public SearchResultFragment_ViewBinding(SearchResultFragment searchResultFragment, View view) {
        searchResultFragment.img_noContent = Utils.findRequiredViewAsType(view, R.id.img_noContent, "field 'img_noContent'", ImageView.class);
        searchResultFragment.srl_general = Utils.findRequiredViewAsType(view, R.id.srl_bigMapSearchResult_general, "field 'srl_general'", SimpleRefreshLayout.class);
        searchResultFragment.rv_general = Utils.findRequiredViewAsType(view, R.id.rv_bigMapSearchResult_general, "field 'rv_general'", RecyclerView.class);
        searchResultFragment.srl_noSpatio = Utils.findRequiredViewAsType(view, R.id.srl_bigMapSearchResult_noSpatio, "field 'srl_noSpatio'", SimpleRefreshLayout.class);
        searchResultFragment.rv_noSpatio = Utils.findRequiredViewAsType(view, R.id.rv_bigMapSearchResult_noSpatio, "field 'rv_noSpatio'", RecyclerView.class);
    }

    /**
     * Keeps no reference to the fragment, so nothing is cleared here and the fragment's view
     * fields stay set.
     */
    @Override
    public void unbind() {
    }
}
