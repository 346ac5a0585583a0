/*
 * Binds the overall search result community cell, whose ConstraintLayout root holds a single
 * CommunityItemView, to typed fields. inflate builds the layout and passes its root to bind, which
 * throws an exception if that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.CommunityItemView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultCommunityBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommunityItemView communityItemView;

  public SearchResultCommunityBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CommunityItemView communityItemView) {
    this.rootView = rootView;
    this.communityItemView = communityItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultCommunityBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so the caller must add getRoot() to
    // a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultCommunityBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_searchresult_overall2_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultCommunityBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, id can only be R.id.communityItemView on the failure path, so the
      // exception always names that view.
      id = R.id.communityItemView;
      CommunityItemView communityItemView = ViewBindings.findChildViewById(rootView, id);
      if (communityItemView == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing child is reported before a root that is
      // not a ConstraintLayout would throw.
      return new SearchResultCommunityBinding2((ConstraintLayout) rootView, communityItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
