/*
 * Wraps the item_booklist layout so callers reach its eleven views through final fields instead of
 * repeated lookups. Callers either call inflate, which builds the view tree and passes it to bind,
 * or call bind on a tree they already hold. Both paths end in the constructor, which only stores
 * references. bind checks ten descendant ids in a fixed order and stops at the first absent one
 * with an exception naming it, so a returned binding has no null field. The layout's root must be
 * a RelativeLayout for the final cast to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

/**
 * Every field is final and assigned once by the constructor, so a binding keeps referring to the
 * same view objects for its whole life.
 */
public final class BookListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CardView cvBookCover;

  @NonNull
  public final ImageView imgBookCover;

  @NonNull
  public final LinearLayout layoutBookAuthor;

  @NonNull
  public final LinearLayout layoutPublishTime;

  @NonNull
  public final LinearLayout layoutPublisher;

  @NonNull
  public final AHLinkTextView tvBookAuthor;

  @NonNull
  public final TextView tvBookCover;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvPublisher;

  public BookListItemBinding(@NonNull RelativeLayout root, @NonNull CardView cvBookCover,
      @NonNull ImageView imgBookCover, @NonNull LinearLayout layoutBookAuthor,
      @NonNull LinearLayout layoutPublishTime, @NonNull LinearLayout layoutPublisher,
      @NonNull AHLinkTextView tvBookAuthor, @NonNull TextView tvBookCover,
      @NonNull TextView tvBookTitle, @NonNull TextView tvPublishTime, @NonNull TextView tvPublisher) {
    this.root = root;
    this.cvBookCover = cvBookCover;
    this.imgBookCover = imgBookCover;
    this.layoutBookAuthor = layoutBookAuthor;
    this.layoutPublishTime = layoutPublishTime;
    this.layoutPublisher = layoutPublisher;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookCover = tvBookCover;
    this.tvBookTitle = tvBookTitle;
    this.tvPublishTime = tvPublishTime;
    this.tvPublisher = tvPublisher;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached; the
    // caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. A non-null parent still supplies
    // layout params for the root, and the explicit addView below does the attaching.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_booklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so when attachToParent is true and a required id is absent, the
    // exception is thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static BookListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Each step sets id before its lookup, so after a break id holds exactly the id that failed.
    // For example, if tv_bookTitle is absent, the eighth check breaks with id equal to
    // R.id.tv_bookTitle. Lookups search the descendants of rootView.
    missingId: {
      id = R.id.cv_bookCover;
      CardView cvBookCover = ViewBindings.findChildViewById(rootView, id);
      if (cvBookCover == null) {
        break missingId;
      }

      id = R.id.img_bookCover;
      ImageView imgBookCover = ViewBindings.findChildViewById(rootView, id);
      if (imgBookCover == null) {
        break missingId;
      }

      id = R.id.layout_bookAuthor;
      LinearLayout layoutBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookAuthor == null) {
        break missingId;
      }

      id = R.id.layout_publishTime;
      LinearLayout layoutPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublishTime == null) {
        break missingId;
      }

      id = R.id.layout_publisher;
      LinearLayout layoutPublisher = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublisher == null) {
        break missingId;
      }

      id = R.id.tv_bookAuthor;
      AHLinkTextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_bookCover;
      TextView tvBookCover = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCover == null) {
        break missingId;
      }

      id = R.id.tv_bookTitle;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_publishTime;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_publisher;
      TextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisher == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires a RelativeLayout root; any
      // other root type raises ClassCastException here instead of the missing-view exception.
      return new BookListItemBinding((RelativeLayout) rootView, cvBookCover, imgBookCover,
          layoutBookAuthor, layoutPublishTime, layoutPublisher, tvBookAuthor, tvBookCover,
          tvBookTitle, tvPublishTime, tvPublisher);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; this exception leaves both bind and inflate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
