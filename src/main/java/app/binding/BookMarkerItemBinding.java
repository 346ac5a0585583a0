/*
 * Binds the item_book_marker layout, whose root must be a SwipeLayout. inflate builds the tree,
 * and bind looks up tv_del, tv_desc and tv_name in that order. It throws a NullPointerException
 * with the resource name of the first absent one, or returns an object that exposes the root and
 * the three text views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.common.view.SwipeLayout;
import com.brimemex.dls.marble.R;

public final class BookMarkerItemBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout root;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  public BookMarkerItemBinding(@NonNull SwipeLayout root, @NonNull TextView deleteText,
      @NonNull TextView descText, @NonNull TextView nameText) {
    this.root = root;
    this.deleteText = deleteText;
    this.descText = descText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookMarkerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookMarkerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only contributes layout params. With attachToParent true
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookMarkerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_del;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast is done only after all three lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view message.
      return new BookMarkerItemBinding((SwipeLayout) rootView, deleteText, descText, nameText);
    }
    // For a missing tv_name the message ends in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
