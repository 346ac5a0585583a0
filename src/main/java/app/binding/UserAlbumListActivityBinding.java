/*
 * Binds the activity_user_album_list layout, whose LinearLayout root is exposed twice, as rootView
 * and as albumsContainer, together with a RecyclerView, a SimpleRefreshLayout and a TopbarLayout.
 * Both inflate overloads pass the built root to bind. bind looks up the three remaining ids in
 * order and throws on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserAlbumListActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field refers to the same object as rootView; bind assigns it the root itself.
   */
  @NonNull
  public final LinearLayout albumsContainer;

  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final SimpleRefreshLayout srlAlbums;

  @NonNull
  public final TopbarLayout topBar;

  public UserAlbumListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout albumsContainer, @NonNull RecyclerView rvAlbums,
      @NonNull SimpleRefreshLayout srlAlbums, @NonNull TopbarLayout topBar) {
    this.rootView = rootView;
    this.albumsContainer = albumsContainer;
    this.rvAlbums = rvAlbums;
    this.srlAlbums = srlAlbums;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAlbumListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAlbumListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built unattached, using parent only for layout params, and is added by hand
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAlbumListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // albumsContainer is the root itself, not the result of a lookup, so it can never be
      // reported missing. The cast throws ClassCastException before any id is tried if the root is
      // not a LinearLayout.
      LinearLayout albumsContainer = (LinearLayout) rootView;

      id = R.id.rv_albums;
      RecyclerView rvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbums == null) {
        break missingId;
      }

      id = R.id.srl_albums;
      SimpleRefreshLayout srlAlbums = ViewBindings.findChildViewById(rootView, id);
      if (srlAlbums == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new UserAlbumListActivityBinding((LinearLayout) rootView, albumsContainer, rvAlbums,
          srlAlbums, topBar);
    }
    // Only rv_albums, srl_albums and top_bar can appear in this message, since those are the only
    // ids looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
