/*
 * Binds the search activity layout, exposing a FrameLayout and a SearchLayout under a LinearLayout
 * root. inflate creates the view and passes it to bind, which looks up both children in order and
 * throws on the first one missing. A returned binding therefore always holds both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.SearchLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final SearchLayout layoutSearch;

  public SearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragment,
                        @NonNull SearchLayout layoutSearch) {
    this.rootLayout = rootView;
    this.fragment = fragment;
    this.layoutSearch = layoutSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view; parent is used only for layout params, and
    // attachToParent is handled below, where it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets either failed lookup jump straight to the shared error path, with id
    // set to whichever view was missing.
    missingId:
    {
        id = R.id.fragment;
        FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
        if (fragment == null) {
          break missingId;
        }

        id = R.id.layout_search;
        SearchLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
        if (layoutSearch == null) {
          break missingId;
        }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new SearchBinding((LinearLayout) rootView, fragment, layoutSearch);
    }
    // If fragment is found but layout_search is not, id holds R.id.layout_search and the message
    // reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
