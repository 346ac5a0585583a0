/*
 * Binds the suggestion fragment's list and its image view from the root view; unbind clears both
 * and fails on a second call.
 */
package com.brimemex.dls.marble.moudle.search.pub.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;

import butterknife.internal.Utils;

public class SearchSugFragment_ViewBinding implements Unbinder {

    public SearchSugFragment target;

    public SearchSugFragment_ViewBinding(SearchSugFragment fragment, View view) {
        this.target = fragment;
        fragment.rv_searchSug = Utils.findRequiredViewAsType(view, R.id.rv_searchSug, "field 'rv_searchSug'", RecyclerView.class);
        // Both ids are required, so a layout missing either one fails at bind time rather than
        // later in initView.
        fragment.empty_view = Utils.findRequiredViewAsType(view, R.id.emptyview_normal, "field 'empty_view'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchSugFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_searchSug = null;
        target.empty_view = null;
    }
}
