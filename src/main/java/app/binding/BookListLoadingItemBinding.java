/*
 * Holds typed references to the views of the book_ancient_list_item_2line_loading_layout layout,
 * so callers do not have to look them up again. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each required child by id and, if any is absent, fails with
 * that id's resource name. getRoot returns the FrameLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookListLoadingItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtBookTitle;

  public BookListLoadingItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView txtAuthor, @NonNull TextView txtBookTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.txtAuthor = txtAuthor;
    this.txtBookTitle = txtBookTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookListLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookListLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout parameters.
    // Attaching is done by hand just below, which means attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.book_ancient_list_item_2line_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookListLoadingItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When a lookup returns null and the block is left early, id
    // still names the first missing view, and the views after it are never searched.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.txt_author;
      TextView txtAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txt_bookTitle;
      TextView txtBookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBookTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new BookListLoadingItemBinding((FrameLayout) rootView, llContent, txtAuthor,
          txtBookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
