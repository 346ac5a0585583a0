/*
 * Binds BookInfoActivity's three ViewGroup fields to the views with the same ids in source,
 * throwing if one is missing or has the wrong class. unbind clears them and the stored activity,
 * and may be called once only.
 */
package com.brimemex.dls.marble.moudle.book.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class BookInfoActivity_ViewBinding implements Unbinder {
  private BookInfoActivity target;

  @UiThread
  public BookInfoActivity_ViewBinding(BookInfoActivity target, View source) {
    this.target = target;

    target.info_parent = Utils.findRequiredViewAsType(source, R.id.info_parent, "field 'info_parent'", ViewGroup.class);
    target.item_bookName = Utils.findRequiredViewAsType(source, R.id.item_bookName, "field 'item_bookName'", ViewGroup.class);
    target.item_bookAuthor = Utils.findRequiredViewAsType(source, R.id.item_bookAuthor, "field 'item_bookAuthor'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookInfoActivity target = this.target;
    // A second unbind call throws, so it must run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info_parent = null;
    target.item_bookName = null;
    target.item_bookAuthor = null;
  }
}
