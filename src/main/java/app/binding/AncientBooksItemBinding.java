/*
 * Wraps the item_ancient_books layout, a LinearLayout holding one RecyclerView, so callers get
 * that list as a typed field. Both inflate overloads build the tree and hand its root to bind.
 * Bind finds the list by id and throws if it is absent. Bind can also be called on a root inflated
 * elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class AncientBooksItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView booksRecyclerView;

  public AncientBooksItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView booksRecyclerView) {
    this.rootView = rootView;
    this.booksRecyclerView = booksRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AncientBooksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AncientBooksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than
    // parent, which is what bind expects. A non-null parent still supplies layout params. Parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ancient_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AncientBooksItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.rv_ancient_books;
      RecyclerView booksRecyclerView = ViewBindings.findChildViewById(rootView, R.id.rv_ancient_books);
      if (booksRecyclerView == null) {
        break missingId;
      }

      // The root is cast without a check, so bind only succeeds on a view whose root is a
      // LinearLayout.
      return new AncientBooksItemBinding((LinearLayout) rootView, booksRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
