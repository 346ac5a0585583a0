/*
 * Connects seven views of the book list layout to BookListActivity fields: a DrawerLayout, two
 * layout containers, a count text, an AppBarLayout, a back image and a SearchSnapLayout. No click
 * listeners are set, so unbind only has to drop the references. It throws if the binding was
 * already cleared.
 */
package com.brimemex.dls.marble.moudle.book.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.other.viewgroup.SearchSnapLayout;

public class BookListActivity_ViewBinding implements Unbinder {
  public BookListActivity target;

  @UiThread
  public BookListActivity_ViewBinding(BookListActivity target, View source) {
    this.target = target;

    // The root is looked up by R.id.DrawLayout_book_filter, and findRequiredViewAsType fails at
    // bind time if that view is not a DrawerLayout.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.DrawLayout_book_filter, "field 'mDrawerLayout'", DrawerLayout.class);
    target.layout_topbar_search = Utils.findRequiredViewAsType(source, R.id.layout_topbar_search, "field 'layout_topbar_search'", RelativeLayout.class);
    target.fl_book_drawer = Utils.findRequiredViewAsType(source, R.id.fl_book_drawer, "field 'fl_book_drawer'", FrameLayout.class);
    target.txt_book_count = Utils.findRequiredViewAsType(source, R.id.txt_book_count, "field 'txt_book_count'", TextView.class);
    target.appbar_book_header = Utils.findRequiredViewAsType(source, R.id.appbar_book_header, "field 'appbar_book_header'", AppBarLayout.class);
    target.img_book_back = Utils.findRequiredViewAsType(source, R.id.img_book_back, "field 'img_book_back'", ImageView.class);
    target.searchSnapLayout_book = Utils.findRequiredViewAsType(source, R.id.searchSnapLayout_book, "field 'searchSnapLayout_book'", SearchSnapLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookListActivity target = this.target;
    // A second unbind lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity holds no views through these fields, so code that runs after
    // unbinding must not use them.
    target.mDrawerLayout = null;
    target.layout_topbar_search = null;
    target.fl_book_drawer = null;
    target.txt_book_count = null;
    target.appbar_book_header = null;
    target.img_book_back = null;
    target.searchSnapLayout_book = null;
  }
}
