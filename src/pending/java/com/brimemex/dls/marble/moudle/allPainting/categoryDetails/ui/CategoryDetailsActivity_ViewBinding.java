/*
 * Copies four views of a CategoryDetailsActivity from a source view into its fields through
 * ButterKnife's Utils, and nulls them again on unbind. Each lookup is required, so the source tree
 * must hold every id or the constructor throws. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.brimemex.dls.marble.moudle.allPainting.categoryDetails.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.recyclerview.ZoomHeadRecyclerView;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;

import butterknife.internal.Utils;

public class CategoryDetailsActivity_ViewBinding implements Unbinder {
    public CategoryDetailsActivity target;

    public CategoryDetailsActivity_ViewBinding(CategoryDetailsActivity target, View source) {
        this.target = target;

        target.imTopBg = Utils.findRequiredViewAsType(source, R.id.im_top_bg, "field 'imTopBg'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ZoomHeadRecyclerView.class);
        target.simpleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.simpleRefreshLayout, "field 'simpleRefreshLayout'", SimpleRefreshLayout.class);
        // viewBg is taken as a plain View, so no type is checked for it, unlike the three fields
        // above.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    }

    @Override
    public void unbind() {
        CategoryDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated unbind hits the null check above instead of
        // writing to the activity again.
        this.target = null;

        target.imTopBg = null;
        target.recyclerView = null;
        target.simpleRefreshLayout = null;
        target.viewBg = null;
    }
}
