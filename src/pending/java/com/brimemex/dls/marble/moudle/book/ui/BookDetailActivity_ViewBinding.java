/*
 * Binds the activity's annotated view fields to the views in an inflated layout, in the
 * ButterKnife binder pattern. The constructor looks up each id in source and assigns it straight
 * into the activity's fields, so those fields must not be private. Each findRequired call throws
 * if the id is missing or, in the typed form, if the view has another class; the quoted field name
 * goes into that error message. unbind clears the same fields once and refuses a second call. The
 * ids here must stay in step with the @BindView annotations in BookDetailActivity.
 */
package com.brimemex.dls.marble.moudle.book.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView;

public class BookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, and that null marks the binding as already
   * cleared.
   */
  private BookDetailActivity target;

  @UiThread
  public BookDetailActivity_ViewBinding(BookDetailActivity target, View source) {
    this.target = target;

    // The untyped lookup is enough because the field's type is plain View.
    target.layout_cover_background = Utils.findRequiredView(source, R.id.layout_coverBackground, "field 'layout_cover_background'");
    // The typed lookup also casts, so a layout view of another class fails here with the field
    // named in the message.
    target.img_book_cover = Utils.findRequiredViewAsType(source, R.id.img_bookCover, "field 'img_book_cover'", ImageView.class);
    target.tv_book_cover = Utils.findRequiredViewAsType(source, R.id.tv_bookCover, "field 'tv_book_cover'", TextView.class);
    target.tv_book_title = Utils.findRequiredViewAsType(source, R.id.tv_bookTitle, "field 'tv_book_title'", TextView.class);
    target.img_read_book = Utils.findRequiredViewAsType(source, R.id.img_readBook, "field 'img_read_book'", ImageView.class);
    target.layout_book_author = Utils.findRequiredViewAsType(source, R.id.layout_bookAuthor, "field 'layout_book_author'", Group.class);
    target.tv_book_author = Utils.findRequiredViewAsType(source, R.id.tv_bookAuthor, "field 'tv_book_author'", LinkTextView.class);
    target.layout_publisher = Utils.findRequiredViewAsType(source, R.id.layout_publisher, "field 'layout_publisher'", Group.class);
    target.tv_publisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tv_publisher'", TextView.class);
    target.layout_publish_time = Utils.findRequiredViewAsType(source, R.id.layout_publishTime, "field 'layout_publish_time'", Group.class);
    target.tv_publish_time = Utils.findRequiredViewAsType(source, R.id.tv_publishTime, "field 'tv_publish_time'", TextView.class);
    target.layout_showMore = Utils.findRequiredView(source, R.id.layout_showMore, "field 'layout_showMore'");
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    target.layout_book_desc = Utils.findRequiredViewAsType(source, R.id.layout_bookDesc, "field 'layout_book_desc'", Group.class);
    target.tv_lable = Utils.findRequiredViewAsType(source, R.id.lable, "field 'tv_lable'", TextView.class);
    target.view_tmp = Utils.findRequiredView(source, R.id.tmp, "field 'view_tmp'");
    target.tv_book_desc = Utils.findRequiredViewAsType(source, R.id.tv_bookDesc, "field 'tv_book_desc'", LinkTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binder no longer holds the activity.
    this.target = null;

    // Nulling every bound field lets the views be collected even while the activity object is
    // still referenced.
    target.layout_cover_background = null;
    target.img_book_cover = null;
    target.tv_book_cover = null;
    target.tv_book_title = null;
    target.img_read_book = null;
    target.layout_book_author = null;
    target.tv_book_author = null;
    target.layout_publisher = null;
    target.tv_publisher = null;
    target.layout_publish_time = null;
    target.tv_publish_time = null;
    target.layout_showMore = null;
    target.img_more = null;
    target.layout_book_desc = null;
    target.tv_lable = null;
    target.view_tmp = null;
    target.tv_book_desc = null;
  }
}
