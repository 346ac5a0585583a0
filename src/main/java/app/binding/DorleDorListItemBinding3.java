/*
 * Wraps the book list item layout, exposing its ConstraintLayout root, a BookAndAuthorTextView and
 * a content LinearLayout. Either inflate overload produces a root, attached to a parent or left
 * detached, and passes it to bind. bind then looks up both children and throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookAndAuthorTextView;

/**
 * A ViewBinding whose getRoot returns the item's ConstraintLayout, for use by list adapters or any
 * generic binding code.
 */
public final class DorleDorListItemBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BookAndAuthorTextView bookAndAuthor;

  @NonNull
  public final LinearLayout llContent;

  public DorleDorListItemBinding3(@NonNull ConstraintLayout root,
      @NonNull BookAndAuthorTextView bookAndAuthor, @NonNull LinearLayout llContent) {
    this.root = root;
    this.bookAndAuthor = bookAndAuthor;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DorleDorListItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Inflation itself never attaches, so the
   * binding always wraps the layout's own root.
   */
  @NonNull
  public static DorleDorListItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_ancient_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorleDorListItemBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // If bookAndAuthorTextView is missing, id is left at that value and ll_content is never looked
    // up, so the throw below reports the first id only.
    missingId: {
      id = R.id.bookAndAuthorTextView;
      BookAndAuthorTextView bookAndAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookAndAuthor == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new DorleDorListItemBinding3((ConstraintLayout) rootView, bookAndAuthor, llContent
         );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
