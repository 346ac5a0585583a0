/*
 * Connects CommonSearchActivity to its layout. The constructor looks up the four annotated views
 * by id in the source view, checks their types and stores them on the activity. No click listeners
 * are attached here, so unbind only has to clear those fields, and it throws if it is called after
 * the target has already been released.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.other.viewgroup.SearchLayout;

import butterknife.internal.Utils;

public class CommonSearchActivity_ViewBinding implements Unbinder {

    public CommonSearchActivity target;

    public CommonSearchActivity_ViewBinding(CommonSearchActivity target, View source) {
        this.target = target;

        // Butter Knife fails with an error that names the field if a view is missing or has the
        // wrong type, so a layout without any of these ids cannot bind.
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", SearchLayout.class);
        target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SimpleRefreshLayout.class);
        target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", TextView.class);
    }

    @Override
    public void unbind() {
        CommonSearchActivity target = this.target;
        // A repeated unbind is rejected because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutSearch = null;
        target.searchResult = null;
        target.refreshLayout = null;
        target.noResult = null;
    }
}
