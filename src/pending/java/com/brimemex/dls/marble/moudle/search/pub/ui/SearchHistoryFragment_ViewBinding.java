/*
 * Binds the history fragment's RecyclerView from its root view and clears it on unbind, which may
 * run only once.
 */
package com.brimemex.dls.marble.moudle.search.pub.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;

import butterknife.internal.Utils;

public class SearchHistoryFragment_ViewBinding implements Unbinder {

    public SearchHistoryFragment target;

    public SearchHistoryFragment_ViewBinding(SearchHistoryFragment fragment, View view) {
        this.target = fragment;
        // Fails if rv_searchHistory is absent or is not a RecyclerView, so the fragment's initView
        // can rely on the field being set.
        fragment.rv_searchHistory = Utils.findRequiredViewAsType(view, R.id.rv_searchHistory, "field 'rv_searchHistory'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_searchHistory = null;
    }
}
