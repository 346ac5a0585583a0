/*
 * Wraps the related books item layout: a RecyclerView and a tag text under a LinearLayout root.
 * inflate creates the layout detached and passes the root to bind. bind finds both children, then
 * casts the root, and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZalnoMexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The field name differs from its id, rv_related_books, so searching by field name will not find
   * the layout entry.
   */
  @NonNull
  public final RecyclerView zalnoMexList;

  @NonNull
  public final TextView booksTagText;

  public ZalnoMexBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView zalnoMexList, @NonNull TextView booksTagText) {
    this.root = root;
    this.zalnoMexList = zalnoMexList;
    this.booksTagText = booksTagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZalnoMexBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalnoMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the return value is its root. addView attaches it only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_related_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalnoMexBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The RecyclerView is looked up first, so if both children are missing the message names
      // rv_related_books.
      id = R.id.rv_related_books;
      RecyclerView zalnoMexList = ViewBindings.findChildViewById(rootView, id);
      if (zalnoMexList == null) {
        break missingId;
      }

      id = R.id.tv_books_tag;
      TextView booksTagText = ViewBindings.findChildViewById(rootView, id);
      if (booksTagText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass. A different root type
      // throws ClassCastException here.
      return new ZalnoMexBinding((LinearLayout) rootView, zalnoMexList, booksTagText);
    }
    // If id is unknown to the resources, getResourceName throws Resources.NotFoundException and
    // the NullPointerException below is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
