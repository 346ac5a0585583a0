/*
 * Binds a one-row layout whose LinearLayout root holds one required TextView. Both inflate
 * overloads lead to bind, which looks the text view up under the root and either returns a binding
 * holding both views or throws a NullPointerException naming the missing ID.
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

public final class BookCatalogItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtBookCatalogName;

  public BookCatalogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtBookCatalogName) {
    this.rootView = rootView;
    this.txtBookCatalogName = txtBookCatalogName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, not the parent, and the
    // parent only supplies layout params. Passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.book_catalog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCatalogItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so a break leaves it holding the ID that failed.
    missingId: {
      id = R.id.tv_bookCatalogName;
      TextView txtBookCatalogName = ViewBindings.findChildViewById(rootView, R.id.tv_bookCatalogName);
      if (txtBookCatalogName == null) {
        break missingId;
      }

      return new BookCatalogItemBinding((LinearLayout) rootView, txtBookCatalogName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
