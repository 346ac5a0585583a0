/*
 * Fills six views of a CategoryListActivity from a source view: a FrameLayout and LinearLayout for
 * the top group, two title TextViews, an IndexBar and an index TextView. Each lookup is required,
 * so a missing id or a view of the wrong type makes the constructor throw, with the quoted field
 * name in the message. unbind nulls the same six fields and may run only once.
 */
package com.brimemex.dls.marble.moudle.allPainting.categoryList.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.IndexBar;

import butterknife.internal.Utils;

public class CategoryListActivity_ViewBinding implements Unbinder {
    public CategoryListActivity target;

    public CategoryListActivity_ViewBinding(CategoryListActivity target, View source) {
        this.target = target;

        // The string argument is the field description ButterKnife puts into its error when this
        // id is absent or has another type.
        target.fl_categoryList_topgroup = Utils.findRequiredViewAsType(source, R.id.fl_categoryList_topgroup, "field 'fl_categoryList_topgroup'", FrameLayout.class);
        target.ll_categoryList_topgroup = Utils.findRequiredViewAsType(source, R.id.ll_categoryList_topgroup, "field 'll_categoryList_topgroup'", LinearLayout.class);
        target.txt_categoryList_toptitle = Utils.findRequiredViewAsType(source, R.id.txt_categoryList_toptitle, "field 'txt_categoryList_toptitle'", TextView.class);
        target.txt_categoryList_bottomtitle = Utils.findRequiredViewAsType(source, R.id.txt_categoryList_bottomtitle, "field 'txt_categoryList_bottomtitle'", TextView.class);
        // IndexBar is a custom view class, so the view in the layout for this id has to be that
        // class or a subclass for the cast check to pass.
        target.indexbar_categoryList = Utils.findRequiredViewAsType(source, R.id.indexbar_categoryList, "field 'indexbar_categoryList'", IndexBar.class);
        target.txt_categoryList_index = Utils.findRequiredViewAsType(source, R.id.txt_categoryList_index, "field 'txt_categoryList_index'", TextView.class);
    }

    @Override
    public void unbind() {
        CategoryListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target reference first makes a second unbind fail at the check rather than
        // touch the activity.
        this.target = null;

        target.fl_categoryList_topgroup = null;
        target.ll_categoryList_topgroup = null;
        target.txt_categoryList_toptitle = null;
        target.txt_categoryList_bottomtitle = null;
        target.indexbar_categoryList = null;
        target.txt_categoryList_index = null;
    }
}
