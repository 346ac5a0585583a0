/*
 * Binds the search activity's search layout and fragment container from its root view, and unbind
 * clears both fields once.
 */
package com.brimemex.dls.marble.moudle.search.pub.ui;

import android.view.View;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.other.viewgroup.SearchLayout;

import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {

    public SearchActivity activity;

    public SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity searchActivity, View view) {
        // Both target and activity hold the same instance, but unbind clears only target.
        this.target = searchActivity;
        this.activity = searchActivity;
        searchActivity.layout_search = Utils.findRequiredViewAsType(view, R.id.layout_search, "field 'layout_search'", SearchLayout.class);
        searchActivity.fragmentContainer = Utils.findRequiredView(view, R.id.fragment, "field 'fragmentContainer'");
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind call fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_search = null;
        target.fragmentContainer = null;
    }

}
