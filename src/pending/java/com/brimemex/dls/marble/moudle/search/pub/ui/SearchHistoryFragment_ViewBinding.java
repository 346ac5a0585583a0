package com.brimemex.dls.marble.moudle.search.pub.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;

import butterknife.internal.Utils;

public class SearchHistoryFragment_ViewBinding implements Unbinder {

    public SearchHistoryFragment_ViewBinding(SearchHistoryFragment fragment, View view) {
        fragment.rv_searchHistory = Utils.findRequiredViewAsType(view, R.id.rv_searchHistory, "field 'rv_searchHistory'", RecyclerView.class);
    }
}
