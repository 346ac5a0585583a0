/*
 * Binds the fragment_favorite layout, whose ConstraintLayout root holds a RecyclerView and a
 * SimpleRefreshLayout. inflate creates the tree unattached, may add it to a parent, then passes it
 * to bind. bind finds rv_favorite and then srl_favorite, and builds the binding only when both
 * exist; otherwise it throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

public final class FavoriteFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView favoriteList;

  @NonNull
  public final SimpleRefreshLayout favoriteRefresh;

  public FavoriteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favoriteList, @NonNull SimpleRefreshLayout favoriteRefresh) {
    this.rootView = rootView;
    this.favoriteList = favoriteList;
    this.favoriteRefresh = favoriteRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false only gives the root that parent's layout params;
    // joining the parent happens through the addView below.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // If both views are absent, only rv_favorite is named, because the block breaks at the first
      // null.
      id = R.id.rv_favorite;
      RecyclerView favoriteList = ViewBindings.findChildViewById(rootView, id);
      if (favoriteList == null) {
        break missingId;
      }

      id = R.id.srl_favorite;
      SimpleRefreshLayout favoriteRefresh = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRefresh == null) {
        break missingId;
      }

      return new FavoriteFragmentBinding((ConstraintLayout) rootView, favoriteList,
          favoriteRefresh);
    }
    // Example: if rv_favorite is present but srl_favorite is missing, id was last set to
    // R.id.srl_favorite, so the message names srl_favorite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
