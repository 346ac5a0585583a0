/*
 * Binds the item_searchresult_book layout, whose FrameLayout root wraps one required BookItemView
 * found by the bookItemView id. inflate builds the tree and passes the root to bind, which checks
 * for that view before building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.BookItemView;

public final class SearchBookItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final BookItemView bookItemView;

  public SearchBookItemBinding(@NonNull FrameLayout root, @NonNull BookItemView bookItemView) {
    this.root = root;
    this.bookItemView = bookItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_searchresult_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBookItemBinding bind(@NonNull View rootView) {
    int id = R.id.bookItemView;
    // The view's type is inferred from this assignment, so a view with this id but another class
    // fails here with ClassCastException, not with the NullPointerException below.
    BookItemView bookItemView = ViewBindings.findChildViewById(rootView, id);
    if (bookItemView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root itself, a FrameLayout; any other view type throws
    // ClassCastException.
    return new SearchBookItemBinding((FrameLayout) rootView, bookItemView);
  }
}
