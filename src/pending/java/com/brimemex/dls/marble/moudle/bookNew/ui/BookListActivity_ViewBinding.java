/*
 * Finds the list screen's drawer, search bar, back button, count text, drawer container and app
 * bar by id in a root view, and stores each one in BookListActivity's matching field. unbind
 * clears them again.
 */
package com.brimemex.dls.marble.moudle.bookNew.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.other.viewgroup.SearchSnapLayout;

public class BookListActivity_ViewBinding implements Unbinder {
    private BookListActivity target;

    /**
     * Every lookup is required: a missing id or a view of the wrong class fails here with an
     * exception naming the field, before the activity can use any of them. The recycler view and
     * refresh layout are not bound here; the activity supplies their ids through getListViewId and
     * getRefreshLayoutId.
     */
    public BookListActivity_ViewBinding(BookListActivity target, View source) {
        this.target = target;

        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.DrawLayout_book_filter, "field 'mDrawerLayout'", DrawerLayout.class);
        target.layout_topbar_search = Utils.findRequiredViewAsType(source, R.id.layout_topbar_search, "field 'layout_topbar_search'", RelativeLayout.class);
        target.fl_book_drawer = Utils.findRequiredViewAsType(source, R.id.fl_book_drawer, "field 'fl_book_drawer'", FrameLayout.class);
        target.txt_book_count = Utils.findRequiredViewAsType(source, R.id.txt_book_count, "field 'txt_book_count'", TextView.class);
        target.appbar_book_header = Utils.findRequiredViewAsType(source, R.id.appbar_book_header, "field 'appbar_book_header'", AppBarLayout.class);
        target.img_book_back = Utils.findRequiredViewAsType(source, R.id.img_book_back, "field 'img_book_back'", ImageView.class);
        target.searchSnapLayout_book = Utils.findRequiredViewAsType(source, R.id.searchSnapLayout_book, "field 'searchSnapLayout_book'", SearchSnapLayout.class);
    }

    @Override
    public void unbind() {
        // Nulling the stored target first makes a second call throw IllegalStateException. The
        // fields are then cleared so the activity no longer holds these views.
        BookListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDrawerLayout = null;
        target.layout_topbar_search = null;
        target.fl_book_drawer = null;
        target.txt_book_count = null;
        target.appbar_book_header = null;
        target.img_book_back = null;
        target.searchSnapLayout_book = null;
    }
}
