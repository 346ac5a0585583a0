/*
 * Binds fragment_search_sug, pairing a FrameLayout root with an ImageView found under
 * emptyview_normal and a RecyclerView found under rv_searchSug. inflate produces the tree, and
 * bind checks both IDs in that order. bind throws NullPointerException with the name of the first
 * ID that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class SearchSugBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under the ID emptyview_normal; the field name does not follow that ID.
   */
  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RecyclerView searchSugList;

  public SearchSugBinding(@NonNull FrameLayout rootView, @NonNull ImageView emptyView,
      @NonNull RecyclerView searchSugList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.searchSugList = searchSugList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root that bind expects; parent only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.fragment_search_sug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyview_normal;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_searchSug;
      RecyclerView searchSugList = ViewBindings.findChildViewById(rootView, id);
      if (searchSugList == null) {
        break missingId;
      }

      // Casting assumes a FrameLayout root; any other root type throws ClassCastException here.
      return new SearchSugBinding((FrameLayout) rootView, emptyView, searchSugList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
