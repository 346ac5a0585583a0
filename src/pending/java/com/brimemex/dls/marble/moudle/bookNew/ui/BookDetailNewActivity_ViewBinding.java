/*
 * Looks up the detail screen's views by id in a given root view and stores each one in the
 * matching field of a BookDetailNewActivity, then releases them again on unbind. The constructor
 * can only succeed once the layout holding all nine ids is in place. unbind is meant to be called
 * once, after which the activity holds no references to these views.
 */
package com.brimemex.dls.marble.moudle.bookNew.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

public class BookDetailNewActivity_ViewBinding implements Unbinder {
    private BookDetailNewActivity target;

    /**
     * Each lookup is required. If an id is missing from the source view, or the view found there
     * is not of the stated class, Utils fails with an exception whose message includes the quoted
     * field name. The activity's layout must therefore contain every one of these ids.
     */
    public BookDetailNewActivity_ViewBinding(BookDetailNewActivity target, View source) {
        this.target = target;

        target.vpTopImg = Utils.findRequiredViewAsType(source, R.id.vp_top_img, "field 'vpTopImg'", ViewPager.class);
        target.tvBookindexCurrent = Utils.findRequiredViewAsType(source, R.id.tv_bookindex_current, "field 'tvBookindexCurrent'", TextView.class);
        target.tvBookindexTotal = Utils.findRequiredViewAsType(source, R.id.tv_bookindex_total, "field 'tvBookindexTotal'", TextView.class);
        target.layoutBookCoverIndex = Utils.findRequiredViewAsType(source, R.id.layout_book_cover_index, "field 'layoutBookCoverIndex'", LinearLayout.class);
        target.topbarBookdetail = Utils.findRequiredViewAsType(source, R.id.topbar_bookdetail, "field 'topbarBookdetail'", TopbarLayout.class);
        target.toolbarBookdetailTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_bookdetail_title, "field 'toolbarBookdetailTitle'", Toolbar.class);
        target.collapsingToolbarBookdetail = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_bookdetail, "field 'collapsingToolbarBookdetail'", CollapsingToolbarLayout.class);
        target.appbarBookdetail = Utils.findRequiredViewAsType(source, R.id.appbar_bookdetail, "field 'appbarBookdetail'", AppBarLayout.class);
        target.rvAllBookDetail = Utils.findRequiredViewAsType(source, R.id.rv_allBookDetail, "field 'rvAllBookDetail'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The stored target is cleared before the fields, so a second call finds null and throws
        // instead of silently doing nothing. The fields are then nulled so the activity stops
        // holding the view tree.
        BookDetailNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpTopImg = null;
        target.tvBookindexCurrent = null;
        target.tvBookindexTotal = null;
        target.layoutBookCoverIndex = null;
        target.topbarBookdetail = null;
        target.toolbarBookdetailTitle = null;
        target.collapsingToolbarBookdetail = null;
        target.appbarBookdetail = null;
        target.rvAllBookDetail = null;
    }
}
