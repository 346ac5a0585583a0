package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

/**
 * Holds activity_user_album_list: the album list and its refresh layout.
 */
public final class ActivityUserAlbumListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleRefreshLayout srlAlbums;

  @NonNull
  public final RecyclerView rvAlbums;

  private ActivityUserAlbumListBinding(@NonNull LinearLayout rootView, @NonNull SimpleRefreshLayout srlAlbums, @NonNull RecyclerView rvAlbums) {
    this.rootView = rootView;
    this.srlAlbums = srlAlbums;
    this.rvAlbums = rvAlbums;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAlbumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing is named in the exception. */
  @NonNull
  public static ActivityUserAlbumListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.srl_albums;
      SimpleRefreshLayout srlAlbums = ViewBindings.findChildViewById(rootView, id);
      if (srlAlbums == null) {
        break missingId;
      }

      id = R.id.rv_albums;
      RecyclerView rvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbums == null) {
        break missingId;
      }

      return new ActivityUserAlbumListBinding((LinearLayout) rootView, srlAlbums, rvAlbums);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
