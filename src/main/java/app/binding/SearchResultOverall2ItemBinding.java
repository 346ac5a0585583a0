/*
 * Binds a search-result cell whose ConstraintLayout root holds one EntryItemView. Inflation goes
 * through either inflate overload to bind, which looks up that single child. bind returns the
 * binding, or throws a NullPointerException naming the id when the child is absent.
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
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.EntryItemView;

public final class SearchResultOverall2ItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EntryItemView entryItemView;

  public SearchResultOverall2ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EntryItemView entryItemView) {
    this.rootView = rootView;
    this.entryItemView = entryItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultOverall2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultOverall2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the cell's own root, which bind needs, while a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.cell_searchresult_overall2_item, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultOverall2ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.entryItemView;
      // The lookup covers only the root's descendants, and a view with this id of another type
      // throws ClassCastException on assignment.
      EntryItemView entryItemView = ViewBindings.findChildViewById(rootView, id);
      if (entryItemView == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout for this cast to succeed.
      return new SearchResultOverall2ItemBinding((ConstraintLayout) rootView, entryItemView);
    }
    // Reached only when entryItemView is null, so the message always names entryItemView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
