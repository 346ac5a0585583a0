/*
 * Binds the cell_searchresult_overall2_book layout, whose ConstraintLayout root wraps a single
 * BookItemView. inflate creates the cell unattached and adds it to parent only when asked. bind
 * requires the book item child and otherwise throws a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.BookItemView;

public final class SearchResultBookBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BookItemView bookItem;

  public SearchResultBookBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull BookItemView bookItem) {
    this.rootLayout = rootLayout;
    this.bookItem = bookItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SearchResultBookBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBookBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so parent is used only for layout params. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.cell_searchresult_overall2_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBookBinding2 bind(@NonNull View rootView) {
    // Reports the id of the child view if it is missing.
    int id;
    missingId: {
      id = R.id.bookItemView;
      BookItemView bookItem = ViewBindings.findChildViewById(rootView, id);
      if (bookItem == null) {
        break missingId;
      }

      // Only the root cast remains at this point, so a root that is not a ConstraintLayout throws
      // ClassCastException after the child lookup succeeds.
      return new SearchResultBookBinding2((ConstraintLayout) rootView, bookItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
