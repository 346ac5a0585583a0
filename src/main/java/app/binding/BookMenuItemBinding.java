/*
 * Holds typed references to the views of the item_book_menu layout: a LinearLayout root with one
 * TextView child. Callers either inflate the layout through an inflate overload, and both
 * overloads end in bind, or pass an already inflated view straight to bind. bind checks that the
 * child exists and otherwise fails with a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;

public final class BookMenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCatalog;

  public BookMenuItemBinding(@NonNull LinearLayout root, @NonNull TextView tvCatalog) {
    this.root = root;
    this.tvCatalog = tvCatalog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookMenuItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when attaching, so it returns the layout's own
    // root rather than parent; parent, when given, only supplies layout params. Attaching is then
    // done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookMenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    missingId: {
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, R.id.tv_catalog);
      if (tvCatalog == null) {
        id = R.id.tv_catalog;
        break missingId;
      }

      // rootView must be the LinearLayout root of this layout; a view of any other type fails this
      // cast with ClassCastException.
      return new BookMenuItemBinding((LinearLayout) rootView, tvCatalog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
