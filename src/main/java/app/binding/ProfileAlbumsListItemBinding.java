/*
 * Binds item_profile_list_albums, whose root is an OverAllHorizontalRefreshLayout holding a
 * RecyclerView with id rv_albums. bind exposes the root both as rootView and as refreshLayout, so
 * the two fields refer to one object. It throws a NullPointerException naming rv_albums if the
 * list is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.horizontalLoadMore.OverAllHorizontalRefreshLayout;

public final class ProfileAlbumsListItemBinding implements ViewBinding {
  @NonNull
  public final OverAllHorizontalRefreshLayout rootView;

  @NonNull
  public final OverAllHorizontalRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAlbums;

  public ProfileAlbumsListItemBinding(@NonNull OverAllHorizontalRefreshLayout rootView,
      @NonNull OverAllHorizontalRefreshLayout refreshLayout, @NonNull RecyclerView rvAlbums) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvAlbums = rvAlbums;
  }

  @Override
  @NonNull
  public OverAllHorizontalRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAlbumsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAlbumsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from the parent while the
    // method still returns the refresh layout itself.
    View root = inflater.inflate(R.layout.item_profile_list_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAlbumsListItemBinding bind(@NonNull View rootView) {
    // The root itself is the refresh layout; only the list is looked up as a child.
    int id;
    missingId: {
      // This cast sits inside the block but involves no id. A wrong root type therefore throws
      // ClassCastException here rather than reaching the missing-id message below.
      OverAllHorizontalRefreshLayout refreshLayout = (OverAllHorizontalRefreshLayout) rootView;

      id = R.id.rv_albums;
      RecyclerView rvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbums == null) {
        break missingId;
      }

      return new ProfileAlbumsListItemBinding((OverAllHorizontalRefreshLayout) rootView, refreshLayout, rvAlbums);
    }
    // Only rv_albums can reach this point, since it is the one id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
