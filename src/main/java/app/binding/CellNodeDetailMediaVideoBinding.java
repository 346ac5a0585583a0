/*
 * Wraps the media-video cell layout, a LinearLayout root holding one RecyclerView. The inflate
 * overloads build the view tree and hand it to bind, which looks the list up by id and throws if
 * it is absent, so a returned binding always has both fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class CellNodeDetailMediaVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView mediaVideos;

  public CellNodeDetailMediaVideoBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView mediaVideos) {
    this.root = root;
    this.mediaVideos = mediaVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CellNodeDetailMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return CellNodeDetailMediaVideoBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static CellNodeDetailMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is done by the
    // addView below, and passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.cell_item_nodedetail_mediaresource_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CellNodeDetailMediaVideoBinding.bind(root);
  }

  @NonNull
  public static CellNodeDetailMediaVideoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so on break it names the missing view. A layout without
    // rv_media_videos ends in "Missing required view with ID: " followed by that id's resource
    // name.
    missingId: {
      id = R.id.rv_media_videos;
      RecyclerView mediaVideos = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideos == null) {
        break missingId;
      }

      return new CellNodeDetailMediaVideoBinding((LinearLayout) rootView, mediaVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
