package com.brimemex.dls.marble.moudle.search.pub.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;

import u2.b.c;

public class SearchSugFragment_ViewBinding implements Unbinder {

    public SearchSugFragment_ViewBinding(SearchSugFragment fragment, View view) {
        fragment.rv_searchSug = c.c(view, R.id.rv_searchSug, "field 'rv_searchSug'", RecyclerView.class);
        fragment.empty_view = c.c(view, R.id.emptyview_normal, "field 'empty_view'", ImageView.class);
    }
}
