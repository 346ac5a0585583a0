/*
 * Binds the item_searchresult_entry layout, a FrameLayout root wrapping one EntryItemView. inflate
 * builds the tree and bind finds that single child by id, so a binding exists only when that child
 * is present.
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
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.EntryItemView;

public final class SearchResultEntryBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EntryItemView entryItemView;

  public SearchResultEntryBinding2(@NonNull FrameLayout rootView,
      @NonNull EntryItemView entryItemView) {
    this.rootView = rootView;
    this.entryItemView = entryItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultEntryBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultEntryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_searchresult_entry, parent, false);
    // Inflating first and adding the view here means the returned binding wraps the entry's own
    // root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultEntryBinding2 bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block still serves as the single exit to the error, so id
    // is always R.id.entryItemView when the error is reached.
    missingId: {
      id = R.id.entryItemView;
      EntryItemView entryItemView = ViewBindings.findChildViewById(rootView, id);
      if (entryItemView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new SearchResultEntryBinding2((FrameLayout) rootView, entryItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
